/*
 * Opens the product detail screen for the tapped team, passing the team's id under the key "id"
 * and starting the screen from the owner context of the card adapter.
 */
package app.home.adapter;

import android.content.Intent;
import android.view.View;

import com.lannenix.lannenix.activity.ProductDetailAcy;
import com.lannenix.lannenix.bean.Team;

public final class ProductClickListener implements View.OnClickListener {
    public final TeamCardAdapter adapter;
    public final Team.DataEntity team;

    public final void onClick(View view) {

        Intent intent = new Intent(adapter.owner.context, ProductDetailAcy.class);
        intent.putExtra("id", team.getId());
        adapter.owner.context.startActivity(intent);
    }

    public ProductClickListener(TeamCardAdapter adapter, Team.DataEntity team) {
        this.adapter = adapter;
        this.team = team;
    }
}
