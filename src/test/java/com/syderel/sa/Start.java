package com.syderel.sa;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syderel.sa.testing.AppTest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app under Robolectric (the host) against the stand-in backend, shows what the
 * screen holds and saves it as a PNG. Not a test; run it with
 * {@code mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false -Dtests.quiet=false}, and
 * optionally {@code -Dstart.phone=0500000001} (log in first), {@code -Dstart.activity=<class>} (then
 * open that screen), {@code -Dstart.seconds=N}.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        String phone = System.getProperty("start.phone");
        Activity screen = phone == null || phone.isEmpty() ? launchApp() : logIn(phone);
        String activity = System.getProperty("start.activity");
        if (activity != null && !activity.isEmpty()) {
            screen = start(new Intent().setClassName(screen, activity));
        }
        long end = System.currentTimeMillis() + 1000L * Long.getLong("start.seconds", 3);
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        View root = screen.getWindow().getDecorView();
        StringBuilder tree = new StringBuilder(screen.getClass().getName()).append('\n');
        describe(root, "  ", tree);
        System.out.println(tree);
        File png = new File("target/start.png");
        save(root, png);
        System.out.println("screen saved to " + png.getAbsolutePath());
    }

    private static void describe(View view, String indent, StringBuilder tree) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        tree.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                tree.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException unnamed) {
                // an id made at run time has no name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            tree.append(" \"").append(((TextView) view).getText()).append('"');
        }
        tree.append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), indent + "  ", tree);
            }
        }
    }

    private static void save(View root, File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
