/*
 * Builds a list of the crash log files in reverse name order and shows a tapped file's full text
 * in a dialog. onCreateView fills the logs field and the adapter's name list in the same order,
 * and the click listener later indexes logs by row position, so the two must stay in step.
 */
package com.cynolix.bang.cockroach;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cynolix.bang.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 列出CrashLog保存的崩溃日志，最新的在前；点击一条显示其全文
 */
public class CrashLogFragment extends Fragment {

    private final List<File> logs = new ArrayList<>();

    public CrashLogFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_crash_log, container, false);
        ListView list = (ListView) root.findViewById(R.id.crashLogList);
        list.setEmptyView(root.findViewById(R.id.crashLogEmpty));

        // Emptied first because onCreateView can run again on the same fragment, and appending
        // would duplicate rows and shift positions.
        logs.clear();
        // listFiles gives null when the directory is missing or unreadable; the list then stays
        // empty and the empty view shows.
        File[] files = CrashLog.getCrashLogDir(inflater.getContext()).listFiles();
        if (files != null) {
            logs.addAll(Arrays.asList(files));
        }
        // The names carry a sortable timestamp, so reverse name order is newest first.
        Collections.sort(logs, Collections.reverseOrder());
        List<String> names = new ArrayList<>();
        for (File file : logs) {
            names.add(file.getName());
        }
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), R.layout.item_crash_log, R.id.crashLogName, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File file = logs.get(position);
                // The file is read on each tap, so the dialog shows its current text; OK has no
                // listener and only closes the dialog.
                new AlertDialog.Builder(view.getContext())
                        .setTitle(file.getName())
                        .setMessage(readText(file))
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        });
        return root;
    }

    /**
     * Ends every line with '\n', so a file that lacks a final newline gains one and an empty file
     * gives an empty string. An IOException appends its text after whatever was already read. The
     * reader is closed in every case, and a failing close is ignored.
     */
    private static String readText(File file) {
        StringBuilder text = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
        } catch (IOException e) {
            text.append(e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignore) {
                }
            }
        }
        return text.toString();
    }
}
