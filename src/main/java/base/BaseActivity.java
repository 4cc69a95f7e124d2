package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the three Quran readers.
 */
public class BaseActivity extends AppCompatActivity {
}
