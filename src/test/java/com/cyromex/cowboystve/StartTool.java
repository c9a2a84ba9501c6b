/*
 * Runs as a JUnit test under Robolectric with native graphics, so views really draw into the
 * bitmap. AppRunner starts the server, launches the activity and pumps the looper. This class only
 * walks the resulting view tree, prints it and renders it.
 */
package com.cyromex.cowboystve;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import contentserver.ContentServer;

/**
 * The README's start command (`mvn -B test -Dtest=StartTool`): starts the content server, points the
 * app at it, launches StartActivity, runs until the first screen shows, prints it and writes
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTool {
    @Test
    public void start() throws Exception {
        // Started before the try, so the finally only stops a server that exists. startServer also
        // points the app's feed URL at it.
        ContentServer server = AppRunner.startServer();
        try {
            Activity screen = AppRunner.startHome();
            // The condition never holds, so runUntil always runs the full 3000 ms. That gives late
            // loads and layout time to finish before the tree is read.
            AppRunner.runUntil(() -> false, 3000);
            View root = screen.getWindow().getDecorView();
            System.out.println("Showing: " + screen.getClass().getName());
            print(root, "  ");
            // Sized from the decor view's laid-out size. A zero width or height would make
            // createBitmap throw IllegalArgumentException.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            new File("target").mkdirs();
            try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Wrote target/start-screen.png");
        } finally {
            server.stop();
        }
    }

    /**
     * Prints visible views depth-first, each level two spaces deeper. Any view that is not VISIBLE
     * (INVISIBLE or GONE) is skipped with its whole subtree. A RecyclerView with an adapter prints
     * its item count, and its visible children are still printed below it because it is also a
     * ViewGroup.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            System.out.println(indent + "list of " + ((RecyclerView) view).getAdapter().getItemCount() + " items");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
