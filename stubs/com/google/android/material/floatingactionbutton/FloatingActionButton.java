// Stand-in for the material floating action button: a button, with a word on it here, that shows and hides.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FloatingActionButton extends Button {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Show.
    public void e() {
        setVisibility(VISIBLE);
    }

    // Hide (keeps its place, so views laid out beside it stay put).
    public void b() {
        setVisibility(INVISIBLE);
    }
}
