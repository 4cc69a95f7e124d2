package kalma;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.parityzone.findqibladirection.R;
import com.renteren.main.sixKalmas.Single_kalma_activity;

/**
 * Shows the Arabic text (kalma_real_name) of the kalma at Single_kalma_activity.currentIndex. It
 * refreshes on the "com.example.kalma.broadcast" that the next and back buttons send.
 */
public class KalmaFragment extends Fragment {
    public static final String ACTION = "com.example.kalma.broadcast";
    public TextView textView;
    public String[] texts;

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showText();
        }
    };

    /** The array this fragment shows, one entry per kalma. */
    public int textsArray() {
        return R.array.kalma_real_name;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kalma_text, container, false);
        textView = view.findViewById(R.id.tv_fragment_kalma_text);
        texts = getResources().getStringArray(textsArray());
        return view;
    }

    /** Shows the current text, and follows the index from here until onStop. */
    @Override
    public void onStart() {
        super.onStart();
        showText();
        IntentFilter filter = new IntentFilter(ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireContext().registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onStop() {
        requireContext().unregisterReceiver(receiver);
        super.onStop();
    }

    public void showText() {
        textView.setText(texts[Single_kalma_activity.currentIndex]);
    }
}
