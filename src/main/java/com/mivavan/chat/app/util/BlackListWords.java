/*
 * Checks words against a blocklist read from the blacklist.txt asset. words() reopens and parses
 * the asset on every call, lowercasing each non-empty line and turning underscores into spaces.
 * contains then needs an exact match of the whole lowercased input.
 */
package com.mivavan.chat.app.util;

import android.util.Log;

import com.mivavan.chat.app.MyApplication;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class BlackListWords {

    private static List<String> words() {

        List<String> words = new ArrayList<>();
        try {
            InputStream inputStream = MyApplication.getInstance().getAssets().open("blacklist.txt");
            InputStreamReader inputStreamReader = null;
            BufferedReader bufferedReader = null;
            try {
                inputStreamReader = new InputStreamReader(inputStream);
                bufferedReader = new BufferedReader(inputStreamReader);
                String line = null;
                while ((line = bufferedReader.readLine()) != null) {
                    if (line.length() > 0) {
                        // For example, a line "Foo_Bar" is stored as "foo bar", so contains("FOO
                        // BAR") is true but contains("foo") is not.
                        words.add(line.toLowerCase().replaceAll("\\_", " "));
                    }
                }
            } catch (Exception ex) {
                Log.e("BlackListWords", ex.getMessage(), ex);
            } finally {
                try {
                    bufferedReader.close();
                    inputStreamReader.close();
                    inputStream.close();
                } catch (Exception ex) {
                    Log.e("BlackListWords", ex.getMessage(), ex);
                }
            }
        } catch (Exception ex) {
            // If the asset cannot be opened, the list stays empty and contains returns false.
            AppUtils.logException(ex);
        }
        return words;
    }

    public static boolean contains(String word) {
        return words().contains(word.toLowerCase());
    }

}
