// Part of the stand-in for the company's ERP web service (Dorrora_HR_WebService.asmx), which the app
// calls but which can't be had. This class evaluates the small expressions written in companies.json.
package com.dorrora.standin;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/**
 * One expression of companies.json, evaluated against a {@link Ctx}. Values are Double, String,
 * Boolean or null. Lowest to highest precedence:
 * {@code c ? a : b}, {@code a & b}, {@code = != < <= > >=}, {@code + -} (+ joins text when one side
 * is text), {@code * / %}, unary {@code -} and {@code @d} (the date d days before today), then
 * numbers, {@code 'text'}, {@code (…)}, {@code $param} (a request parameter), {@code name} (a field of
 * the row being built, then of the source row; {@code i} is the 1-based row number, {@code n} the row
 * count, {@code _table} the source table), {@code table[index].field} (a row of a table by position)
 * and the functions {@code day(d)}, {@code period(d, p)}, {@code period_end(d, p)} and
 * {@code count('table.field', v)} (the rows of a table whose field is v).
 */
final class Expr {

    /** What names in an expression refer to. */
    static final class Ctx {
        Company company;
        Map<String, String> params;
        Map<String, Object> row, out;
        String table;
        int i, n;

        Object get(String name) {
            if (out != null && out.containsKey(name)) return out.get(name);
            if (row != null && row.containsKey(name)) return row.get(name);
            switch (name) {
                case "i": return (double) i;
                case "n": return (double) n;
                case "_table": return table;
                default: return null;
            }
        }
    }

    private final String s;
    private final Ctx c;
    private int p;

    private Expr(String s, Ctx c) {
        this.s = s;
        this.c = c;
    }

    static Object eval(String src, Ctx c) {
        Expr e = new Expr(src, c);
        Object v = e.ternary();
        if (e.more()) throw e.error("unexpected text");
        return v;
    }

    private Object ternary() {
        Object cond = and();
        if (!eat("?")) return cond;
        Object a = ternary();
        expect(":");
        Object b = ternary();
        return truthy(cond) ? a : b;
    }

    private Object and() {
        Object v = compare();
        while (eat("&")) {
            Object w = compare();
            v = truthy(v) && truthy(w);
        }
        return v;
    }

    private Object compare() {
        Object a = sum();
        for (String op : new String[] {"<=", ">=", "!=", "<", ">", "="}) {
            if (!eat(op)) continue;
            Object b = sum();
            if (a == null || b == null) return false;
            if (op.equals("=")) return same(a, b);
            if (op.equals("!=")) return !same(a, b);
            int r = order(a, b);
            return op.equals("<") ? r < 0 : op.equals("<=") ? r <= 0 : op.equals(">") ? r > 0 : r >= 0;
        }
        return a;
    }

    private Object sum() {
        Object v = term();
        while (true) {
            if (eat("+")) {
                Object w = term();
                v = v instanceof String || w instanceof String ? text(v) + text(w) : num(v) + num(w);
            } else if (eat("-")) {
                v = num(v) - num(term());
            } else {
                return v;
            }
        }
    }

    private Object term() {
        Object v = unary();
        while (true) {
            if (eat("*")) v = num(v) * num(unary());
            else if (eat("/")) v = num(v) / num(unary());
            else if (eat("%")) v = num(v) % num(unary());
            else return v;
        }
    }

    private Object unary() {
        if (eat("-")) return -num(unary());
        if (eat("@")) return LocalDate.now().minusDays((long) Math.floor(num(unary()))).toString();
        return primary();
    }

    private Object primary() {
        if (eat("(")) {
            Object v = ternary();
            expect(")");
            return v;
        }
        if (eat("'")) {
            int end = s.indexOf('\'', p);
            if (end < 0) throw error("unclosed text");
            String v = s.substring(p, end);
            p = end + 1;
            return v;
        }
        if (eat("$")) {
            return c.params == null ? null : c.params.get(name());
        }
        if (more() && Character.isDigit(s.charAt(p))) {
            int start = p;
            while (p < s.length() && (Character.isDigit(s.charAt(p)) || s.charAt(p) == '.')) p++;
            return Double.parseDouble(s.substring(start, p));
        }
        String name = name();
        if (eat("(")) return call(name);
        if (eat("[")) {
            List<Map<String, Object>> rows = c.company.table(name);
            double at = num(ternary());
            expect("]");
            expect(".");
            String field = name();
            if (rows.isEmpty()) return null;
            return rows.get((int) Math.floorMod((long) Math.floor(at), (long) rows.size())).get(field);
        }
        return c.get(name);
    }

    private Object call(String f) {
        Object a = ternary();
        Object b = eat(",") ? ternary() : null;
        expect(")");
        LocalDate d = date(a);
        switch (f) {
            case "count":
                String[] at = text(a).split("\\.", 2);
                double count = 0;
                for (Map<String, Object> r : c.company.table(at[0])) if (same(r.get(at[1]), b)) count++;
                return count;
            case "day":
                return d == null ? a : d.toString();
            case "period":
            case "period_end":
                if (d == null) return null;
                String unit = b == null ? "" : text(b);
                LocalDate start = unit.startsWith("weekly") ? d.minusDays((d.getDayOfWeek().getValue() - DayOfWeek.SATURDAY.getValue() + 7) % 7)
                        : unit.startsWith("monthly") ? d.withDayOfMonth(1)
                        : unit.startsWith("yearly") ? d.withDayOfYear(1) : d;
                if (f.equals("period")) return start.toString();
                return (unit.startsWith("weekly") ? start.plusDays(6)
                        : unit.startsWith("monthly") ? start.plusMonths(1).minusDays(1)
                        : unit.startsWith("yearly") ? start.plusYears(1).minusDays(1) : start).toString();
            default:
                throw error("unknown function " + f);
        }
    }

    private String name() {
        skip();
        int start = p;
        while (p < s.length() && (Character.isLetterOrDigit(s.charAt(p)) || s.charAt(p) == '_')) p++;
        if (start == p) throw error("name expected");
        return s.substring(start, p);
    }

    private boolean eat(String t) {
        skip();
        if (!s.startsWith(t, p)) return false;
        p += t.length();
        return true;
    }

    private void expect(String t) {
        if (!eat(t)) throw error("'" + t + "' expected");
    }

    private boolean more() {
        skip();
        return p < s.length();
    }

    private void skip() {
        while (p < s.length() && s.charAt(p) == ' ') p++;
    }

    private IllegalArgumentException error(String what) {
        return new IllegalArgumentException(what + " at " + p + " in {" + s + "}");
    }

    // ---- value helpers, shared with Company ----

    static boolean truthy(Object v) {
        if (v instanceof Boolean) return (Boolean) v;
        if (v instanceof Double) return (Double) v != 0;
        return v != null && !v.toString().isEmpty();
    }

    /** The number a value stands for, or null; null and false count as 0 in arithmetic. */
    static Double number(Object v) {
        if (v instanceof Double) return (Double) v;
        if (v instanceof Boolean) return (Boolean) v ? 1.0 : 0.0;
        if (v instanceof String && ((String) v).matches("-?\\d+(\\.\\d+)?")) return Double.parseDouble((String) v);
        return null;
    }

    static double num(Object v) {
        Double d = number(v);
        return d == null ? 0 : d;
    }

    static String text(Object v) {
        if (v == null) return "";
        if (v instanceof Double) {
            double d = (Double) v;
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? Long.toString((long) d) : Double.toString(d);
        }
        return v.toString();
    }

    static boolean same(Object a, Object b) {
        Double x = number(a), y = number(b);
        return x != null && y != null ? x.doubleValue() == y.doubleValue() : text(a).equalsIgnoreCase(text(b));
    }

    static int order(Object a, Object b) {
        Double x = number(a), y = number(b);
        return x != null && y != null ? Double.compare(x, y) : text(a).compareTo(text(b));
    }

    /** A date written y-M-d, optionally followed by a time ("2024-3-5", "2024-03-05 10:00:00"), or null. */
    static LocalDate date(Object v) {
        if (v == null) return null;
        String[] ymd = text(v).split("[ T]")[0].split("-");
        try {
            return LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
