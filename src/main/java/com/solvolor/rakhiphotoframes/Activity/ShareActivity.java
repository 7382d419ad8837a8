/*
 * Shows the image at AppUtils.savedImagePath through the shared image loader and, on a tap of the
 * share view, sends that file to other apps. The path is only read here; it must be set before
 * this screen starts.
 */
package com.solvolor.rakhiphotoframes.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.solvolor.rakhiphotoframes.App_Application;
import com.solvolor.rakhiphotoframes.R;
import com.solvolor.rakhiphotoframes.Utility.AppUtils;

import java.io.File;

/**
 * Shows the image the editor saved last and shares it.
 */
public class ShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        App_Application.imageLoader.displayImage("file://" + AppUtils.savedImagePath, (ImageView) findViewById(R.id.saved_image));
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // FileProvider maps the path to a content URI under the package's ".fileprovider"
                // authority; getUriForFile throws IllegalArgumentException for a file outside the
                // provider's configured paths.
                Uri uri = FileProvider.getUriForFile(ShareActivity.this, getPackageName() + ".fileprovider",
                        new File(AppUtils.savedImagePath));
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/png");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // Without this grant the receiving app could not open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The chooser carries the send intent in its EXTRA_INTENT extra.
                startActivity(Intent.createChooser(intent, "Share Image"));
            }
        });
    }
}
