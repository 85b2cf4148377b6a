package app.config

import java.net.URI

object ApiConfig {
    /**
     * The Java system property shop.backend (for example http://127.0.0.1:8080) points the app's
     * scheme, hosts and port at a backend on this machine; unset, the app keeps its own hosts.
     */
    private val backend: URI? = System.getProperty("shop.backend")?.let { URI(it) }

    @JvmField
    var primaryHost = backend?.authority ?: "www.shop.example"
    @JvmField
    var secondaryHost = backend?.authority ?: "s1.shop.example"
    @JvmField
    var scheme = backend?.scheme ?: "https"
    @JvmField
    var host = backend?.host ?: primaryHost

    /**
     * The site root, and the base that API paths (ajax.php, buy.php, ...) are appended to.
     */
    @JvmField
    var prefix = "$scheme://$primaryHost"
    @JvmField
    var urlPrefix = "$prefix/app"

    /**
     * Where images are served from; each JSON answer's img_prefix replaces it.
     */
    @JvmField
    var imgPrefix = "$scheme://$secondaryHost/static"

    /**
     * cachedPath is the URL prefix, read before any answer came in; the other cached parts start
     * as null until something assigns them.
     */
    @JvmField
    var cachedHost: String? = null
    @JvmField
    var cachedPort: String? = null
    @JvmField
    var cachedPath: String? = urlPrefix

    @JvmStatic
    fun getPrefix(): String = prefix
    @JvmStatic
    fun getUrlPrefix(): String = urlPrefix
    @JvmStatic
    fun getImgPrefix(): String = imgPrefix
}
