/*
 * Runs as a JUnit test but asserts nothing: its output is the console listing and the image. The
 * server must listen on the port named in the app's api_base_url so the app's requests reach it.
 * It is stopped in finally even when a step throws.
 */
package com.velrito.startupideas;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.site.SiteServer;

/**
 * The start (see README): the stand-in site with its sample data, and the home screen opened under
 * Robolectric; prints what the screen shows and writes target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class HomeRun {
    @Test
    public void run() throws Exception {
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort();
        SiteServer site = SiteServer.start(port, new String(Files.readAllBytes(Paths.get("stubs/standin/site/sample-site.json")), "UTF-8"));
        try {
            NewsTemplateActivity home = Robolectric.buildActivity(NewsTemplateActivity.class).setup().visible().get();
            RecyclerView posts = home.findViewById(R.id.posts_recycler_view);
            // Responses arrive off the main thread, so each round idles the main looper to run
            // posted callbacks, then sleeps 10 ms. The 500 rounds cap the sleeping at about 5 s,
            // after which the run goes on even if the list is still hidden.
            for (int i = 0; i < 500 && posts.getVisibility() != View.VISIBLE; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            View root = home.getWindow().getDecorView();
            // An exact measure and layout at the window's own size give every child its final
            // bounds before printing and drawing.
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getWidth(), root.getHeight());
            print("Tiles", home.findViewById(R.id.recycler_view), R.id.category_title);
            print("Latest posts", posts, R.id.post_title);
            // NATIVE graphics mode makes draw paint real pixels into this ARGB_8888 bitmap. The
            // tall w360dp-h1200dp screen lets more rows attach.
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            try (FileOutputStream out = new FileOutputStream("target/home.png")) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/home.png");
        } finally {
            site.stop();
        }
    }

    /**
     * Lists only the rows currently attached to the RecyclerView, not every adapter item. Each row
     * must contain a TextView with textId, or the cast or getText throws.
     */
    private static void print(String heading, RecyclerView list, int textId) {
        System.out.println(heading + ":");
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(textId)).getText());
        }
    }
}
