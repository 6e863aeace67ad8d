/*
 * Builds a picker page from intent extras: it parses a JSON list of options, keeps those whose
 * type the allowed list holds, and shows them under a title in a vertical list. A tap marks the
 * option, returns it under key_type_selected with RESULT_OK and closes the page, so the caller
 * must start this activity for a result to read the choice.
 */
package com.kwad.devTools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwad.devTools.adapter.SelectAdapter;
import com.kwad.devTools.fragment.BasicInfoFragment;
import com.kwad.devTools.model.TypeOption;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The type picker of a position's detail: lists the convert types, or the material types the
 * position allows, and answers with the one tapped.
 */
public class PosIdConfigListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // When both lists are passed, the convert types win; with neither, options is null and the
        // parse below treats it as an empty array.
        String options = intent.hasExtra("key_conv_type_str")
                ? intent.getStringExtra("key_conv_type_str") : intent.getStringExtra("key_material_type_str");
        @SuppressWarnings("unchecked")
        List<Integer> allowed = (List<Integer>) intent.getSerializableExtra("key_type_list");
        List<TypeOption> items = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(options == null ? "[]" : options);
            for (int i = 0; i < array.length(); i++) {
                JSONObject option = array.getJSONObject(i);
                // A null allowed list keeps every option; for example, options of types 1, 2 and 3
                // with allowed [1, 2] give two rows. An entry without "type" or "name" throws and
                // ends the loop, keeping the rows built before it.
                if (allowed == null || allowed.contains(option.getInt("type"))) {
                    items.add(new TypeOption(option.getInt("type"), option.getString("name")));
                }
            }
        } catch (JSONException ignored) {
        }
        final SelectAdapter adapter = new SelectAdapter(this);
        adapter.setItems(items);
        adapter.listener = option -> {
            option.selected = true;
            adapter.notifyDataSetChanged();
            setResult(RESULT_OK, new Intent().putExtra("key_type_selected", option));
            finish();
        };
        TextView title = new TextView(this);
        title.setText(intent.getStringExtra("key_page_title"));
        title.setTextSize(18);
        title.setPadding(32, 32, 32, 32);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(title);
        page.addView(BasicInfoFragment.list(this, adapter));
        setContentView(page);
    }
}
