/*
 * Runs a two-step handoff. A tap on the gallery view starts the system image picker under
 * PICK_REQUEST, and onActivityResult receives the chosen URI. It streams the URI's bytes into the
 * fixed file "photo" in getFilesDir(), so each pick overwrites the last copy, then starts
 * SquareActivity with that path.
 */
package com.solvolor.rakhiphotoframes.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.solvolor.rakhiphotoframes.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks a photo from the gallery, copies it to a file the app owns and opens the editor with that file's
 * path in the "image" extra.
 */
public class PhotoChooseActivity extends AppCompatActivity {

    /**
     * Only results that come back with this request code are handled in onActivityResult.
     */
    private static final int PICK_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_choose);
        findViewById(R.id.gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                // Restricts the picker to image types; the choice returns through
                // onActivityResult.
                intent.setType("image/*");
                startActivityForResult(intent, PICK_REQUEST);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick brings no data and changes nothing.
        if (requestCode == PICK_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            File photo = new File(getFilesDir(), "photo");
            // Try-with-resources closes both streams, even when opening the URI or a read or write
            // throws; any IOException lands in the catch below.
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(photo)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns -1; for example, a 20000-byte image
                // goes as 8192, 8192 and 3616 bytes.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Returning here keeps the editor from starting on a missing or partial copy.
                return;
            }
            Intent intent = new Intent(PhotoChooseActivity.this, SquareActivity.class);
            intent.putExtra("image", photo.getAbsolutePath());
            startActivity(intent);
        }
    }
}
