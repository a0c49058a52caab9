/*
 * Prints a console summary of the loaded data and of the first screen's rows, then draws the
 * activity's window into a PNG. The counts are read from AppData after startApp has run.
 * Robolectric's native graphics mode makes the draw produce real pixels.
 */
package com.dravetix.learnkoreantopik;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import com.dravetix.learnkoreantopik.constants.AppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start: opens the app as the launcher would, under Robolectric, prints what the
 * first screen shows and saves it to target/start.png. Run with mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = AppTestSupport.startApp().get();
        System.out.println("Database: " + AppData.questionList.size() + " test questions, "
                + AppData.grammarInfos.size() + " grammar points, "
                + AppData.confusingGrammars.size() + " confusing pairs");
        System.out.println("Title: " + activity.getActionBar().getTitle());
        ListView list = AppTestSupport.list(activity);
        for (int i = 0; i < list.getCount(); i++) {
            // AppTestSupport.row joins a row's fields with "|", so each bar is widened to two
            // spaces for readable output.
            System.out.println("  " + AppTestSupport.row(list, i).replace("|", "  "));
        }
        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, the module root under Maven,
        // so the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }
}
