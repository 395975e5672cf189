/*
 * Builds the launcher screen in code: each class in CHAPTERS becomes one row of a plain ListView,
 * labelled from the class's simple name, and a tap starts that class as an activity. The array is
 * read twice, once for labels and once on tap, so its order alone ties a row to its screen.
 */
package com.veltetro.answer.grade12.biology;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.veltetro.answer.grade12.biology.chapter.*;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start: a list of the chapters, one row each, in order. Tapping a row opens that
 * chapter's screen.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Order matters here: a row's position is its index in this array, used both for its label and
     * for the activity it starts.
     */
    private static final Class<?>[] CHAPTERS = {
            Chapter0.class, Chapter1.class, Chapter2.class, Chapter3.class, Chapter4.class,
            Chapter5.class, Chapter6.class, Chapter7.class, Chapter8.class, Chapter9.class,
            Chapter10.class, Chapter11.class, Chapter12.class, Chapter13.class, Chapter14.class,
            Chapter18.class, Chapter19.class, Chapter20.class, Chapter21.class, Chapter22.class,
            Chapter23.class, Chapter24.class, Chapter25.class, Chapter26.class, Chapter27.class,
            Chapter28.class, Chapter29.class, Chapter30.class, Chapter31.class, Chapter32.class,
            Chapter33.class, Chapter34.class, Chapter35.class, Chapter36.class,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> names = new ArrayList<>();
        for (Class<?> chapter : CHAPTERS) {
            // Puts a space after the prefix, so Chapter13 is shown as "Chapter 13".
            names.add(chapter.getSimpleName().replace("Chapter", "Chapter "));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, CHAPTERS[position])));
        setContentView(list);
    }
}
