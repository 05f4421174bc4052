/*
 * Starts the app from its launcher through AppRun.start, then prints every visible non-empty text
 * on the main screen and renders its decor view into a PNG. SERVER is a class rule, so it wraps
 * the single test and is in place before the launcher makes its first requests. hostMemory runs
 * first and copies this machine's memory figures into Robolectric's ActivityManager. After that,
 * AppRun drives the launcher's hand-off, and the returned activity's window is what gets printed
 * and drawn.
 */
package app.care.master;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.care.master.acc_activities.AccMainActivity;

import java.io.FileOutputStream;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.ServerUp;

/**
 * The README's start command, not a test (the default test run skips it): runs the app from its
 * launcher with the stand-in servers up, prints what the main screen shows and saves it as
 * target/app-start.png. -Dflow=paid|organic (default organic), -Daction=a notification action.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @ClassRule
    public static final ServerUp SERVER = new ServerUp();

    @Test
    public void run() throws Exception {
        // This must come before start so that the app's first read of the memory info already sees
        // the host's figures.
        hostMemory();
        // Any flow value other than exactly "paid" gives the organic start, including an unset
        // property (null); an unset action passes null, so no notification extra is added.
        AccMainActivity main = AppRun.start("paid".equals(System.getProperty("flow")),
                System.getProperty("action"));
        View root = main.getWindow().getDecorView();
        System.out.println("Screen of " + main.getClass().getSimpleName() + ":");
        print(root, "  ");
        // The size comes from the layout that setup ran; a width or height of zero would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and target/ must already exist
        // or the stream cannot be opened.
        try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/app-start.png");
    }

    /** The device's memory as ActivityManager reports it: this machine's, from /proc/meminfo when there is one. */
    private static void hostMemory() throws java.io.IOException {
        java.nio.file.Path meminfo = java.nio.file.Paths.get("/proc/meminfo");
        // On a host without a readable /proc/meminfo, Robolectric's default memory info stays in
        // place.
        if (!java.nio.file.Files.isReadable(meminfo)) {
            return;
        }
        android.app.ActivityManager.MemoryInfo info = new android.app.ActivityManager.MemoryInfo();
        for (String line : java.nio.file.Files.readAllLines(meminfo)) {
            // A line such as "MemTotal:   16315688 kB" splits into "MemTotal:", "16315688", "kB";
            // the figure is in kB, so it becomes 16315688 * 1024 = 16707264512 bytes.
            String[] parts = line.split("\\s+");
            if (parts[0].equals("MemTotal:")) {
                info.totalMem = Long.parseLong(parts[1]) * 1024;
            } else if (parts[0].equals("MemAvailable:")) {
                info.availMem = Long.parseLong(parts[1]) * 1024;
            }
        }
        android.app.ActivityManager am = (android.app.ActivityManager) org.robolectric.RuntimeEnvironment
                .getApplication().getSystemService(android.content.Context.ACTIVITY_SERVICE);
        org.robolectric.Shadows.shadowOf(am).setMemoryInfo(info);
    }

    private static void print(View view, String indent) {
        // A hidden or gone view skips its whole subtree, children included.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Every depth uses the same indent, so the output is a flat list in tree order.
                print(group.getChildAt(i), indent);
            }
        }
    }
}
