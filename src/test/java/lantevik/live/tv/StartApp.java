package lantevik.live.tv;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.officeit.indo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.net.URI;

import api.ApiServer;
import lantevik.live.tv.Activity.MainActivity;
import lantevik.live.tv.config.AppConfig;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: starts the app as its host does (mvn -B test -Dtest=StartApp), with the API
 * stand-in on the port of AppConfig.apiUrl, prints the texts on screen and draws it to
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // This class does not extend ApiTestBase, so it starts the server itself. The finally
        // block stops it even if launching or drawing fails, freeing the port.
        ApiServer server = new ApiServer().start(URI.create(AppConfig.apiUrl).getPort());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Runs only the main-looper tasks queued at this moment. Unlike await, it does not
            // wait for background loads, so data still in flight is missing from the output.
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            // The decor view is sized explicitly to match the 480×800 bitmap drawn below.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            printTexts(root);
            // Menu titles are read straight from the NavigationView menu, whether or not the
            // drawer is open.
            Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
            for (int i = 0; i < drawer.size(); i++) {
                System.out.println("drawer: " + drawer.getItem(i).getTitle());
            }
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory. FileOutputStream throws if the target
            // folder does not exist.
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } finally {
            server.stop();
        }
    }

    /**
     * A depth-first walk that prints each TextView with non-empty text whose own and ancestors'
     * visibility make it shown. Buttons are TextViews, so their labels print too.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("screen: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
