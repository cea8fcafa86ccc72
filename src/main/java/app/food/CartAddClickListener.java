/*
 * Adds a menu item to the cart when its row is clicked. It builds a RestaurantInfo from the item's
 * name and price and passes it to the application's incrementItem. It then shows a short message
 * built from the row title and makes the static Resto.cartButton visible if it was INVISIBLE. Any
 * exception along the way is caught and replaced by a fixed toast.
 */
package app.food;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.selvoza.app.MyApplication;
import com.selvoza.app.R;
import com.selvoza.app.Resto;

public class CartAddClickListener  implements View.OnClickListener {
    public final FoodAdapter foodAdapter;
    public final LabeledStrings food;
    public final FoodAdapter.FoodViewHolder holder;

    @Override
    public void onClick(final View v) {

        try
        {
            // Each click builds a new RestaurantInfo with quantity 1 and hands it to
            // incrementItem.
            RestaurantInfo foodData=new RestaurantInfo(food.name, food.price, 1);
            MyApplication.getInstance().incrementItem(foodData);
            Snackbar snackbar = Snackbar.a(v,holder.title.getText()+" choisi", Snackbar.LENGTH_LONG);
            // The first child of the message bar is cast to SnackbarContentLayout to reach its
            // action view, which is hidden and has its listener cleared so no action button shows.
            TextView tv = ((SnackbarContentLayout) snackbar.c_4.
                    getChildAt(0)).getActionView();
            tv.setVisibility(View.GONE);
            tv.setOnClickListener(null);
            snackbar.n = false;
            snackbar.e = 800;
            snackbar.c(foodAdapter.context.getResources().getColor(R.color.colorPrimary));
            snackbar.h();
            // Only the INVISIBLE state is switched to VISIBLE; a button that is GONE stays GONE.
            if(Resto.cartButton.getVisibility()==View.INVISIBLE)
                Resto.cartButton.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // The toast text is fixed, so the exception's own message is not shown.
            Toast.makeText(foodAdapter.context,"Ajout en cours ... !",Toast.LENGTH_SHORT).show();
        }

    }

    public CartAddClickListener(FoodAdapter foodAdapter, LabeledStrings food, FoodAdapter.FoodViewHolder holder) {
        this.foodAdapter = foodAdapter;
        this.food = food;
        this.holder = holder;
    }
}
