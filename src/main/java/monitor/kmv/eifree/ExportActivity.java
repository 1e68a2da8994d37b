/*
 * Shows how many islands are saved and, when startClick runs, hands all of them back to the
 * calling screen as the activity result. The island list is read once in onCreate, and startClick
 * works on that same snapshot. Each island becomes a Bundle stored under "name" plus its index,
 * and "num" carries the count. Exported islands that had an alarm get it switched off, saved to
 * the database and cancelled.
 */
package monitor.kmv.eifree;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class ExportActivity extends AppCompatActivity {
    private TextView mTextExport1, mTextExport2,mNumIsland;
    private Button mButton;
    /**
     * Snapshot loaded in onCreate; startClick relies on onCreate having filled it first.
     */
    private List<Island> islands;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export);
        islands = IslandLab.get(this).getIslands();
        mButton = findViewById(R.id.button2);
        mNumIsland = findViewById(R.id.num_islands);
        mTextExport1 = findViewById(R.id.export_text1);
        mTextExport2 = findViewById(R.id.export_text2);
        if (islands.size() > 0) {
            //если есть сохраненные острова, заголовок и поле с их количеством
            mTextExport1.setText(R.string.export_text_yes);
            mTextExport2.setText(R.string.export_text2);
            mNumIsland.setText(String.valueOf(islands.size()));  // печатать количество
        }else{
            // если нет островов, пишем, что отсутствуют
            mButton.setText(R.string.cancel);
            mTextExport1.setText(R.string.export_text_no);
            mNumIsland.setVisibility(View.INVISIBLE);
            mTextExport2.setVisibility(View.INVISIBLE);
        }
    }

    public void startClick(View view) {
        if (islands.size() > 0) {             //если есть в сохраненки острова, надо упаковать их
            Intent result = new Intent();
            for (int i = 0; i < islands.size(); i++) {    // пакуем все острова в Extra
                Island isl = islands.get(i);
                Bundle bnd = new Bundle();
                bnd.putString("coord", isl.getCoord());
                // Dates travel as epoch milliseconds, so the receiver has to rebuild them with new
                // Date(long).
                bnd.putLong("lastdown", isl.getLastDown().getTime());
                bnd.putLong("nextup", isl.getNextUp().getTime());
                bnd.putBoolean("size", isl.isSize());
                bnd.putInt("type", isl.getType());
                bnd.putBoolean("alarm", isl.isAlarm());
                bnd.putInt("notify", isl.getNotify());
                // With three islands the keys are name0, name1 and name2, and num below is 3.
                result.putExtra("name" + i, bnd);
                // The bundle above was filled before this point, so the receiver still sees alarm
                // = true for this island.
                if (isl.isAlarm()) {
                    isl.setAlarm(false);                    // отключаем будильники для островов-экспортеров
                    IslandLab.get(this).updateIsland(isl); // сохраняем изменения в БД
                    isl.stopAlarm(this);
                }
            }
            result.putExtra("num", islands.size()); // передаем метку с количеством островов
            setResult(RESULT_OK, result); //посылаем инфу вызвавшему окну
        }
        // With no islands setResult is never called, so the caller gets RESULT_CANCELED.
        finish();
    }
}
