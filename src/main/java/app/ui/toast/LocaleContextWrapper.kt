/*
 * Wraps a context with AppTheme. Every override configuration applied through it is replaced by
 * the one localeConfiguration builds from the base context, so whatever values the caller passed
 * in are discarded.
 */
package app.ui.toast

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.view.ContextThemeWrapper
import app.display.localeConfiguration
import com.lannenix.lannenix.R

class LocaleContextWrapper(context: Context) : ContextThemeWrapper(context, R.style.AppTheme) {
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        overrideConfiguration.setTo(localeConfiguration(baseContext))
        super.applyOverrideConfiguration(overrideConfiguration)
    }
}
