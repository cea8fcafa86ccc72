/*
 * Shows the cart held by MyApplication in a list, sums each item's price times quantity into
 * total, and lets the user send the order by SMS. applyDiscount is the one place that writes the
 * subtotal and total views, so onCreate calls it with 0 just to display the sum.
 */
package com.selvoza.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b.k.m;

import app.food.CartAdapter;
import app.food.RestaurantInfo;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class Panier extends m {
    /**
     * Static, so applyDiscount can reach these views without an instance; they refer to the most
     * recently created screen.
     */
    public static TextView totalView;
    public static TextView subtotalView;
    public static int total;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_panier);

        totalView = findViewById(R.id.total);
        subtotalView = findViewById(R.id.sousTotal);

        String restoName = getIntent().getStringExtra("nomResto");
        ArrayList<RestaurantInfo> cart = MyApplication.getInstance().getCart();
        total = 0;
        for (int i=0; i < cart.size(); i++)
        {
            // Integer.valueOf throws NumberFormatException when a price isn't a whole number.
            // Example: prices 250 × 2 and 100 × 1 give total 600.
            total += Integer.valueOf(cart.get(i).price) * cart.get(i).quantity;
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerViewPanier);
        FloatingActionButton closeBtn = findViewById(R.id.dialogPanierClose);
        Button sendCommand = findViewById(R.id.sendCommand);
        LinearLayoutManager layoutManager = new LinearLayoutManager(1,false);
        CartAdapter adapter = new CartAdapter(cart,this);

        applyDiscount(0);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        sendCommand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // restoName comes from the nomResto extra and reads as null in the text when that
                // extra is absent.
                String message = "Restaurant : " + restoName + "<br><br>";

                if (MyApplication.getInstance().getLocationLink() != null)
                    message += "Livraison : " + MyApplication.getInstance().getLocationLink() + "<br><br>";

                // The sum is read from totalView, so it includes the fixed 400 that applyDiscount
                // adds.
                message += "Somme : " + totalView.getText() + "<br><br>";
                ArrayList<RestaurantInfo> items = MyApplication.getInstance().getCart();

                for (int i =0; i< items.size(); i++){
                        message += items.get(i).quantity + " * " + items.get(i).name + "<br>";
                }



                Uri uri = Uri.parse("smsto:0555000001,0555000002");
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
                // The message is built with <br> tags, and Html.fromHtml turns them into line
                // breaks in the plain SMS body addressed to two fixed recipients.
                sendIntent.putExtra("sms_body", Html.fromHtml(message).toString());
                startActivity(sendIntent);

            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public static void applyDiscount(int price){
        // Subtracts price from the running total and rewrites both views: with total 600,
        // applyDiscount(100) leaves 500, shown as 500 DA subtotal and 900 DA total.
        total = total - price;
        subtotalView.setText( String.valueOf(total) + " DA");
        totalView.setText(String.valueOf(total + 400) + " DA");
    }


}
