package com.cyvofen.sc.client.homecomponent.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.RegionInfoItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The city list (group letters and cities, in display order) cached as JSON in the app's files.
 */
public class CityUtils {
    private static final String CITY_FILE = "city_list.json";

    /**
     * @return the cached list, or null when nothing has been cached or the cache cannot be read
     */
    public static List<RegionInfoItem> initializateCity(Context context) {
        File file = new File(context.getFilesDir(), CITY_FILE);
        if (!file.exists()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<List<RegionInfoItem>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveCityTOFile(Context context, List<RegionInfoItem> citys) {
        File file = new File(context.getFilesDir(), CITY_FILE);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Gson().toJson(citys, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
