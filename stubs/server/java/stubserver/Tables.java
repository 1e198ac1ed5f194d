// Stand-in server: in-memory tables loaded from the seed files in stubs/server/data (see Server.java).
package stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in's tables. Each file {@code <table>.tsv} in the data folder is one table: first
 * line the column names, then one row a line, tab-separated, plain values.
 * <p>
 * A seed value that must be relative to today is written as an offset in days:
 * {@code +0d} (today), {@code +2d}, {@code -3d}, expanded at load time to yyyy-MM-dd; or with a
 * format after a bar: {@code +2d|dd/MM/yyyy}, {@code -1d|MM/dd/yyyy hh:mm:ss a}.
 * <p>
 * All methods are thread-safe; rows handed out are copies, except inside {@link #update}.
 */
public final class Tables {

    private static final Pattern OFFSET = Pattern.compile("([+-]\\d+)d(?:\\|(.+))?");

    private final Path folder;
    private final Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();
    private final Map<String, List<String>> columns = new LinkedHashMap<>();

    Tables(Path folder) {
        this.folder = folder;
        reset();
    }

    /** Reloads every table from its seed file, dropping all writes. */
    public synchronized void reset() {
        tables.clear();
        columns.clear();
        if (!Files.isDirectory(folder)) {
            return;
        }
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(folder, "*.tsv")) {
            for (Path f : ds) {
                String name = f.getFileName().toString();
                load(name.substring(0, name.length() - 4), Files.readAllLines(f, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + folder, e);
        }
    }

    private void load(String table, List<String> lines) {
        List<Map<String, String>> rows = new ArrayList<>();
        if (lines.isEmpty()) {
            tables.put(table, rows);
            return;
        }
        String[] head = lines.get(0).split("\t", -1);
        columns.put(table, List.of(head));
        for (String line : lines.subList(1, lines.size())) {
            if (line.isEmpty()) continue;
            String[] v = line.split("\t", -1);
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < head.length; i++) {
                row.put(head[i], i < v.length ? expand(v[i]) : "");
            }
            rows.add(row);
        }
        tables.put(table, rows);
    }

    /** Expands a today-relative offset (see class doc); other values are returned unchanged. */
    public static String expand(String v) {
        Matcher m = OFFSET.matcher(v);
        if (!m.matches()) {
            return v;
        }
        LocalDate d = LocalDate.now().plusDays(Integer.parseInt(m.group(1)));
        if (m.group(2) == null) {
            return d.toString();
        }
        return d.atStartOfDay().format(DateTimeFormatter.ofPattern(m.group(2), java.util.Locale.US));
    }

    /** Today plus the given days as yyyy-MM-dd. */
    public static String date(int days) {
        return LocalDate.now().plusDays(days).toString();
    }

    /** Copies of every row of the table (empty if the table does not exist). */
    public synchronized List<Map<String, String>> rows(String table) {
        return select(table, r -> true);
    }

    /** Copies of the rows that match, in table order. */
    public synchronized List<Map<String, String>> select(String table, Predicate<Map<String, String>> where) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : tables.getOrDefault(table, List.of())) {
            if (where.test(r)) {
                out.add(new LinkedHashMap<>(r));
            }
        }
        return out;
    }

    /** The first matching row (a copy), or null. */
    public synchronized Map<String, String> first(String table, Predicate<Map<String, String>> where) {
        List<Map<String, String>> l = select(table, where);
        return l.isEmpty() ? null : l.get(0);
    }

    /**
     * Appends a row; the table's known columns missing from it are stored as "". Creates the
     * table if needed. Returns a copy of the stored row.
     */
    public synchronized Map<String, String> insert(String table, Map<String, String> row) {
        Map<String, String> r = new LinkedHashMap<>();
        for (String c : columns.getOrDefault(table, List.of())) {
            r.put(c, "");
        }
        r.putAll(row);
        tables.computeIfAbsent(table, t -> new ArrayList<>()).add(r);
        return new LinkedHashMap<>(r);
    }

    /** Changes every matching row in place with the given action; returns how many matched. */
    public synchronized int update(String table, Predicate<Map<String, String>> where, Consumer<Map<String, String>> change) {
        int n = 0;
        for (Map<String, String> r : tables.getOrDefault(table, List.of())) {
            if (where.test(r)) {
                change.accept(r);
                n++;
            }
        }
        return n;
    }

    /** Removes every matching row; returns how many. */
    public synchronized int delete(String table, Predicate<Map<String, String>> where) {
        List<Map<String, String>> l = tables.get(table);
        if (l == null) return 0;
        int before = l.size();
        l.removeIf(where);
        return before - l.size();
    }

    /** One more than the largest whole number in the column (1 for none), as text. */
    public synchronized String nextId(String table, String column) {
        long max = 0;
        for (Map<String, String> r : tables.getOrDefault(table, List.of())) {
            try {
                max = Math.max(max, Long.parseLong(r.getOrDefault(column, "").trim()));
            } catch (NumberFormatException e) {
                // not a number: ignored
            }
        }
        return String.valueOf(max + 1);
    }
}
