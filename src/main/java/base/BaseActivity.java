package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the two Quran translation readers.
 */
public class BaseActivity extends AppCompatActivity {
}
