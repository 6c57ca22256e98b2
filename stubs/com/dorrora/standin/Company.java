// Part of the stand-in for the company's ERP web service (Dorrora_HR_WebService.asmx), which the app
// calls but which can't be had. This class holds one company's tables and answers its views.
package com.dorrora.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The tables of one company (rows are maps of Double, String and Boolean values) and the views of
 * companies.json over them. A view runs: rows of its "from" tables or views, kept by "where" and by
 * the request parameters named in "filter", extended by "each", folded by "group" or "total", kept by
 * "having", then written out by "row" (one template or a list of them; without it rows go out as
 * they are).
 */
final class Company {

    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final JsonObject views;

    Company(JsonObject views) {
        this.views = views;
    }

    /** The stored rows of a table; saves add to this list. */
    List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds a table: a list of rows, or {"count": n, "row": template} generated row by row. */
    void addTable(String name, JsonElement spec) {
        List<Map<String, Object>> rows = table(name);
        if (spec.isJsonArray()) {
            for (JsonElement e : spec.getAsJsonArray()) rows.add(map(e.getAsJsonObject()));
            return;
        }
        JsonObject gen = spec.getAsJsonObject();
        int n = gen.get("count").getAsInt();
        for (int i = 1; i <= n; i++) rows.add(fill(gen.getAsJsonObject("row"), ctx(null, name, i, n, null)));
    }

    /** The rows a view answers for these request parameters. */
    List<Map<String, Object>> view(String name, Map<String, String> params) {
        JsonObject v = definition(name);
        List<Map<String, Object>> rows = new ArrayList<>();
        List<String> sources = names(v.get("from"));
        for (String from : sources) {
            for (Map<String, Object> r : select(v, from, params)) {
                if (sources.size() > 1 || v.has("each")) r = new LinkedHashMap<>(r);
                if (sources.size() > 1) r.put("_table", from);
                if (v.has("each")) r.putAll(fill(v.getAsJsonObject("each"), ctx(r, from, 0, 0, params)));
                rows.add(r);
            }
        }
        if (v.has("group") || v.has("total")) rows = fold(v, rows, params);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            Map<String, Object> r = rows.get(i);
            if (!v.has("row")) {
                out.add(r);
                continue;
            }
            JsonElement row = v.get("row");
            for (JsonElement t : row.isJsonArray() ? row.getAsJsonArray() : single(row)) {
                out.add(fill(t.getAsJsonObject(), ctx(r, sources.get(0), i + 1, rows.size(), params)));
            }
        }
        return out;
    }

    /** The stored rows of a one-table view that its "where" and "filter" keep, in stored order. */
    List<Map<String, Object>> select(String viewName, Map<String, String> params) {
        JsonObject v = definition(viewName);
        return select(v, v.get("from").getAsString(), params);
    }

    private List<Map<String, Object>> select(JsonObject v, String from, Map<String, String> params) {
        List<Map<String, Object>> source = views.has(from) ? view(from, params) : table(from);
        String where = v.has("where") ? v.get("where").getAsString() : null;
        String filter = v.has("filter") ? v.get("filter").getAsString() : "";
        List<Map<String, Object>> kept = new ArrayList<>();
        for (Map<String, Object> r : source) {
            if (where != null && !Expr.truthy(Expr.eval(where, ctx(r, from, 0, 0, params)))) continue;
            if (matches(filter, r, params)) kept.add(r);
        }
        return kept;
    }

    /**
     * Folds rows into one row per "group" value, or into a single row for "total" (even for no rows).
     * A folded row holds the first row's fields, "key", "count", and sum_f, min_f, max_f of each field f.
     */
    private List<Map<String, Object>> fold(JsonObject v, List<Map<String, Object>> rows, Map<String, String> params) {
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        Map<String, Object> keys = new LinkedHashMap<>();
        if (v.has("total")) groups.put("", new ArrayList<>());
        for (Map<String, Object> r : rows) {
            Object key = v.has("total") ? "" : Expr.eval(v.get("group").getAsString(), ctx(r, null, 0, 0, params));
            groups.computeIfAbsent(Expr.text(key), k -> new ArrayList<>()).add(r);
            keys.putIfAbsent(Expr.text(key), key);
        }
        String having = v.has("having") ? v.get("having").getAsString() : null;
        List<Map<String, Object>> folded = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> g : groups.entrySet()) {
            Map<String, Object> a = new LinkedHashMap<>();
            for (Map<String, Object> r : g.getValue()) {
                for (Map.Entry<String, Object> f : r.entrySet()) {
                    Object x = f.getValue();
                    a.putIfAbsent(f.getKey(), x);
                    if (x instanceof Double) a.merge("sum_" + f.getKey(), x, (s, y) -> (Double) s + (Double) y);
                    if (x == null) continue;
                    a.merge("min_" + f.getKey(), x, (m, y) -> Expr.order(y, m) < 0 ? y : m);
                    a.merge("max_" + f.getKey(), x, (m, y) -> Expr.order(y, m) > 0 ? y : m);
                }
            }
            a.put("key", keys.get(g.getKey()));
            a.put("count", (double) g.getValue().size());
            if (having == null || Expr.truthy(Expr.eval(having, ctx(a, null, 0, 0, params)))) folded.add(a);
        }
        return folded;
    }

    /**
     * Whether a row passes the request filters of a view. Each space-separated term is
     * {@code param[:field]} (equal), {@code lo..hi:field} (in range; dates compare by day),
     * {@code param~field} (field in the comma-separated list) or any of these followed by
     * {@code ?flag} or {@code ?flag=value} (only when that parameter has that value, 1 by default).
     * A term whose parameter is missing, empty or numeric 0 is skipped, unless it starts with "!".
     */
    private static boolean matches(String filter, Map<String, Object> row, Map<String, String> params) {
        for (String term : filter.trim().split("\\s+")) {
            if (term.isEmpty()) continue;
            boolean strict = term.startsWith("!");
            if (strict) term = term.substring(1);
            String[] gate = term.split("\\?", 2);
            if (gate.length == 2) {
                String[] flag = gate[1].split("=", 2);
                if (!(flag.length == 2 ? flag[1] : "1").equals(params.get(flag[0]))) continue;
            }
            boolean in = gate[0].contains("~");
            String[] sides = gate[0].split("[:~]", 2);
            String field = sides.length == 2 ? sides[1] : sides[0];
            Object value = row.get(field);
            if (sides[0].contains("..")) {
                String[] range = sides[0].split("\\.\\.", 2);
                String lo = params.get(range[0]), hi = params.get(range[1]);
                if (!blank(lo) && (value == null || compare(value, lo) < 0)) return false;
                if (!blank(hi) && (value == null || compare(value, hi) > 0)) return false;
                continue;
            }
            String wanted = params.get(sides[0]);
            if (!strict && (blank(wanted) || Expr.number(wanted) != null && Expr.num(wanted) == 0)) continue;
            if (wanted == null) return false;
            if (in) {
                Set<String> list = new HashSet<>();
                for (String item : wanted.split(",")) list.add(Expr.text(Expr.number(item.trim()) != null ? Expr.number(item.trim()) : item.trim()));
                if (!list.contains(Expr.text(value))) return false;
            } else if (value == null || !Expr.same(value, wanted)) {
                return false;
            }
        }
        return true;
    }

    private static int compare(Object value, String bound) {
        if (Expr.number(value) != null && Expr.number(bound) != null) return Expr.order(value, bound);
        return Expr.order(Expr.text(day(value)), Expr.text(day(bound)));
    }

    private static Object day(Object v) {
        return Expr.date(v) == null ? v : Expr.date(v).toString();
    }

    private static boolean blank(String s) {
        return s == null || s.isEmpty();
    }

    // ---- templates ----

    /** Fills a row template: each string value may hold {expression} or {a|b|c} parts. */
    private Map<String, Object> fill(JsonObject template, Expr.Ctx c) {
        Map<String, Object> out = new LinkedHashMap<>();
        c.out = out;
        for (Map.Entry<String, JsonElement> e : template.entrySet()) {
            JsonElement t = e.getValue();
            Object v = t.isJsonPrimitive() && t.getAsJsonPrimitive().isString() ? fill(t.getAsString(), c) : value(t);
            if (v instanceof Double) v = Double.isFinite((Double) v) ? Math.round((Double) v * 100) / 100.0 : 0.0;
            out.put(e.getKey(), v);
        }
        return out;
    }

    private static Object fill(String template, Expr.Ctx c) {
        List<Object> parts = new ArrayList<>();
        int at = 0;
        while (at < template.length()) {
            int open = template.indexOf('{', at);
            if (open < 0) {
                parts.add(template.substring(at));
                break;
            }
            if (open > at) parts.add(template.substring(at, open));
            int close = template.indexOf('}', open);
            parts.add(part(template.substring(open + 1, close), c));
            at = close + 1;
        }
        if (parts.size() == 1) return parts.get(0);
        StringBuilder text = new StringBuilder();
        for (Object part : parts) text.append(Expr.text(part));
        return text.toString();
    }

    /** {a|b|c} takes the (i-1)th choice, cycling; a choice starting with @ is an expression. */
    private static Object part(String inner, Expr.Ctx c) {
        if (!inner.contains("|")) return Expr.eval(inner, c);
        String[] choices = inner.split("\\|", -1);
        String choice = choices[Math.floorMod(c.i - 1, choices.length)];
        if (choice.startsWith("@")) return Expr.eval(choice, c);
        if (choice.equals("true") || choice.equals("false")) return Boolean.valueOf(choice);
        Double d = Expr.number(choice);
        return d != null ? d : choice;
    }

    private Expr.Ctx ctx(Map<String, Object> row, String table, int i, int n, Map<String, String> params) {
        Expr.Ctx c = new Expr.Ctx();
        c.company = this;
        c.row = row;
        c.table = table;
        c.i = i;
        c.n = n;
        c.params = params;
        return c;
    }

    private JsonObject definition(String name) {
        if (!views.has(name)) throw new IllegalArgumentException("no view " + name + " in companies.json");
        return views.getAsJsonObject(name);
    }

    private static List<String> names(JsonElement from) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : from.isJsonArray() ? from.getAsJsonArray() : single(from)) names.add(e.getAsString());
        return names;
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    // ---- JSON to rows ----

    static Map<String, Object> map(JsonObject o) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) m.put(e.getKey(), value(e.getValue()));
        return m;
    }

    static Object value(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonPrimitive()) return e.toString();
        JsonPrimitive p = e.getAsJsonPrimitive();
        return p.isNumber() ? (Object) p.getAsDouble() : p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsString();
    }

    static List<Map<String, Object>> rows(JsonElement array) {
        if (array == null || !array.isJsonArray()) return Collections.emptyList();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : array.getAsJsonArray()) rows.add(map(e.getAsJsonObject()));
        return rows;
    }
}
