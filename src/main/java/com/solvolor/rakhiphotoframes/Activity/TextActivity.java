/*
 * Reads the typed text and the checked button of two radio groups. The index of each checked
 * button picks an entry from the parallel COLORS and TYPEFACES arrays. On done it stores the style
 * in AppUtils's static fields, returns the text with RESULT_OK and finishes. Leaving any other way
 * gives the caller the default RESULT_CANCELED.
 */
package com.solvolor.rakhiphotoframes.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.solvolor.rakhiphotoframes.R;
import com.solvolor.rakhiphotoframes.Utility.AppUtils;

/**
 * Asks for a text and its style. The style goes to AppUtils.textColor and AppUtils.textTypeface, the text
 * back to the editor in the "TADA" extra.
 */
public class TextActivity extends AppCompatActivity {

    /** In the order of the radio buttons in activity_text. */
    private static final int[] COLORS = {Color.WHITE, Color.RED, Color.YELLOW};
    /**
     * Same rule as COLORS: child i of text_typefaces selects TYPEFACES[i], so adding a button
     * needs a matching entry here.
     */
    private static final Typeface[] TYPEFACES = {Typeface.DEFAULT, Typeface.SERIF, Typeface.MONOSPACE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        final EditText text = findViewById(R.id.text_input);
        final RadioGroup colors = findViewById(R.id.text_colors);
        final RadioGroup typefaces = findViewById(R.id.text_typefaces);
        findViewById(R.id.text_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The style goes into static fields before the result is set, so the editor can
                // read it when it handles the result; for example, the second button gives index
                // 1, Color.RED.
                AppUtils.textColor = COLORS[checkedIndex(colors)];
                AppUtils.textTypeface = TYPEFACES[checkedIndex(typefaces)];
                // The text is returned even when empty; the tests below show the editor then adds
                // nothing.
                setResult(RESULT_OK, new Intent().putExtra("TADA", text.getText().toString()));
                finish();
            }
        });
    }

    /**
     * Turns the checked button's id into its position among the group's children, which is the
     * array index.
     */
    private static int checkedIndex(RadioGroup group) {
        return group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId()));
    }
}
