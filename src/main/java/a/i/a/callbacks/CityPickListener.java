/*
 * Opens a single-choice dialog listing the edit activity's districts, with the current
 * districtIndex preselected, and hands taps to CityChoiceListener. Nothing opens when the district
 * list is empty.
 */
package a.i.a.callbacks;

import android.app.AlertDialog;
import android.view.View;

import com.lannenix.lannenix.activity.AddressEditCallback;
import com.lannenix.lannenix.bean.IdName;

public class CityPickListener implements View.OnClickListener {
    public final AddressEditCallback outer;
    public CityPickListener(AddressEditCallback outer) {
        super();
        this.outer = outer;
    }
    @Override
    public void onClick(View view) {
        if (outer.outer.districts.size() == 0) {
            return;
        }
        int districtSize = outer.outer.districts.size();
        // Names are shown in the dialog. Ids go into a parallel array so dialog position i maps
        // back to the same district, e.g. tapping the third row uses ids[2].
        String[] districtNameArray = new String[districtSize];
        String[] districtIdArray = new String[districtSize];
        for (int i = 0; i < districtSize; i++) {
            IdName district = outer.outer.districts.get(i);
            districtNameArray[i] = district.getName();
            districtIdArray[i] = district.getId();
        }

        AlertDialog districtPickDialog = new AlertDialog.Builder(outer.outer)
                .setSingleChoiceItems(districtNameArray, outer.outer.districtIndex,
                        new CityChoiceListener(this, districtIdArray, districtNameArray))
                .create();
        districtPickDialog.show();
    }
}
