// Stand-in for the ad SDK's native ad loader: shows a plain placeholder ad with a Close control.
package hs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class NativeAdLoader {
    private final Activity activity;
    private int placement;
    private Listener listener;
    private View.OnClickListener onCloseListener;
    private ViewGroup container;

    private NativeAdLoader(Activity activity, int placement) {
        this.activity = activity;
        this.placement = placement;
    }

    public static NativeAdLoader create(Activity activity, int placement) {
        return new NativeAdLoader(activity, placement);
    }

    public NativeAdLoader setPlacement(int placement) {
        this.placement = placement;
        return this;
    }

    public NativeAdLoader setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public NativeAdLoader setOnCloseListener(View.OnClickListener onCloseListener) {
        this.onCloseListener = onCloseListener;
        return this;
    }

    public void show(ViewGroup container) {
        this.container = container;
        TextView ad = new TextView(activity);
        ad.setText("Ad " + placement);
        container.addView(ad);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(onCloseListener);
        container.addView(close);
        listener.onLoaded();
    }

    public void close() {
        container.removeAllViews();
    }

    public interface Listener {
        void onFailed(String status);

        void onLoaded();
    }
}
