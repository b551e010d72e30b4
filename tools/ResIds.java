/*
 * Reads the hand-kept R sources and aapt's R.txt into the same shape, a sorted map of type to name
 * to value, with every number rewritten in decimal by Long.decode so that hex and decimal
 * spellings compare equal and arrays become comma lists. main builds both maps and hands them to
 * pin, which writes public.xml entries, or to check, which compares them and exits with status 1
 * on any mismatch. pin depends on each hand-kept type sharing one type byte, read from its first
 * value.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps the resource ids of the hand-kept R.java files (run by tools/prepare.sh).
 *
 * pin R.txt public.xml R.java...   writes a public.xml that pins every resource aapt found (R.txt
 *                                  of a first pass) to the id a hand-kept R file gives it, and
 *                                  gives each other type a pin of its own at 0x03 or above
 *                                  (aapt 1 needs attr to be the lowest type).
 * check R.txt R.java...            fails when a hand-kept constant differs from aapt's.
 */
public class ResIds {
    static final Pattern CLASS = Pattern.compile("class\\s+(\\w+)\\s*\\{");
    /**
     * The value group takes hex, decimal or negative literals; int[] declarations never match
     * because "int" must be followed by whitespace.
     */
    static final Pattern FIELD = Pattern.compile("public\\s+static\\s+final\\s+int\\s+(\\w+)\\s*=\\s*(-?\\w+)\\s*;");
    /**
     * Group 2 is everything up to the first closing brace, so an array literal must hold no nested
     * braces.
     */
    static final Pattern ARRAY = Pattern.compile("public\\s+static\\s+final\\s+int\\[\\]\\s+(\\w+)\\s*=\\s*\\{([^}]*)}");

    /** type -> name -> value of the hand-kept R files; styleable arrays as "a,b,c". */
    static Map<String, Map<String, String>> handKept(List<String> files) throws IOException {
        Map<String, Map<String, String>> out = new TreeMap<>();
        for (String f : files) {
            // Comments are stripped first so that braces, semicolons or fields inside them are not
            // scanned.
            String src = Files.readString(Path.of(f)).replaceAll("//[^\\n]*", "").replaceAll("(?s)/\\*.*?\\*/", "");
            String type = null;
            // The outer R class sits at depth 1 and its nested type classes at depth 2; typeDepth
            // is the depth of the open type class, or -1 outside one.
            int depth = 0, typeDepth = -1;
            for (int i = 0; i < src.length(); i++) {
                char c = src.charAt(i);
                if (c == '{') {
                    // The class header is sought only from the start of the line holding this
                    // brace; Math.max covers a brace on the first line, where lastIndexOf returns
                    // -1.
                    Matcher m = CLASS.matcher(src.substring(Math.max(0, src.lastIndexOf('\n', i - 1)), i + 1));
                    depth++;
                    if (m.find() && depth == 2) { type = m.group(1); typeDepth = depth; }
                    else if (type != null && depth > typeDepth) {
                        // array literal of a styleable
                        int end = src.indexOf('}', i);
                        // Any other brace inside a type class opens a styleable array literal,
                        // matched from its nearest preceding "public static" through its closing
                        // brace.
                        Matcher a = ARRAY.matcher(src.substring(src.lastIndexOf("public static", i), end + 1));
                        if (a.find()) {
                            StringBuilder sb = new StringBuilder();
                            // Blank pieces, such as those from a trailing comma, are dropped.
                            for (String v : a.group(2).split(",")) if (!v.isBlank()) sb.append(sb.length() > 0 ? "," : "").append(Long.decode(v.trim()));
                            out.computeIfAbsent(type, k -> new TreeMap<>()).put(a.group(1), sb.toString());
                        }
                        // Jumping to the closing brace and undoing the depth keeps that brace from
                        // being treated as the end of the type class.
                        i = end; depth--;
                    }
                } else if (c == '}') {
                    // The test runs before the decrement, so only the brace that closes the type
                    // class ends the type.
                    if (depth == typeDepth) { type = null; typeDepth = -1; }
                    depth--;
                } else if (c == ';' && type != null) {
                    // Each semicolon is matched against the text back to the nearest "public
                    // static", which skips the ';' after an array's closing brace because FIELD
                    // needs a plain int.
                    Matcher m = FIELD.matcher(src.substring(src.lastIndexOf("public static", i), i + 1));
                    if (m.find()) out.computeIfAbsent(type, k -> new TreeMap<>()).put(m.group(1), String.valueOf(Long.decode(m.group(2))));
                }
            }
        }
        return out;
    }

    /** type -> name -> value of aapt's R.txt. */
    static Map<String, Map<String, String>> symbols(String file) throws IOException {
        Map<String, Map<String, String>> out = new TreeMap<>();
        for (String line : Files.readAllLines(Path.of(file))) {
            // The limit of four keeps a spaced array value such as "{ 0x7f010000, 0x7f010001 }"
            // whole in p[3]; lines with fewer fields are skipped.
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            String v = p[3].trim();
            if (v.startsWith("{")) {
                StringBuilder sb = new StringBuilder();
                for (String x : v.replaceAll("[{}]", "").split(",")) if (!x.isBlank()) sb.append(sb.length() > 0 ? "," : "").append(Long.decode(x.trim()));
                v = sb.toString();
            } else v = String.valueOf(Long.decode(v));
            out.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], v);
        }
        return out;
    }

    public static void main(String[] args) throws IOException {
        // In pin mode args are pin R.txt public.xml R.java..., otherwise mode R.txt R.java..., and
        // any mode other than "pin" runs check.
        List<String> rFiles = List.of(args).subList(args[0].equals("pin") ? 3 : 2, args.length);
        Map<String, Map<String, String>> kept = handKept(rFiles);
        Map<String, Map<String, String>> found = symbols(args[1]);
        if (args[0].equals("pin")) pin(kept, found, Path.of(args[2]));
        else check(kept, found);
    }

    static void pin(Map<String, Map<String, String>> kept, Map<String, Map<String, String>> found, Path out) throws IOException {
        // R names a style "A_B" for "A.B": take the names the resources give.
        Map<String, String> styleNames = new TreeMap<>();
        // For out a/b/c/public.xml this reads a/style-names.txt, mapping "A_B" back to "A.B".
        for (String n : Files.readAllLines(out.getParent().getParent().resolveSibling("style-names.txt"))) styleNames.put(n.replace('.', '_'), n);
        Map<String, Integer> typeIds = new LinkedHashMap<>();
        // Types 1 and 2 start out taken, so a new type gets 3 or above.
        TreeSet<Integer> used = new TreeSet<>(List.of(1, 2));
        for (var e : kept.entrySet()) {
            if (e.getKey().equals("styleable")) continue;
            for (String v : e.getValue().values()) {
                // Only the first entry of each type is read: 0x7f050003 gives type 5; a type below
                // 3 records nothing and later gets a new id.
                int t = (Integer.parseInt(v) >> 16) & 0xff;
                if (t >= 3) { typeIds.put(e.getKey(), t); used.add(t); }
                break;
            }
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (var e : found.entrySet()) {
            String type = e.getKey();
            if (type.equals("styleable")) continue;
            Map<String, String> pins = kept.getOrDefault(type, Map.of());
            boolean pinned = false;
            int maxIndex = -1;
            if (typeIds.containsKey(type)) {
                for (var p : pins.entrySet()) {
                    // maxIndex covers every hand-kept entry, including names aapt did not find, so
                    // a new entry placed later never collides with a hand-kept index.
                    maxIndex = Math.max(maxIndex, Integer.parseInt(p.getValue()) & 0xffff);
                    if (e.getValue().containsKey(p.getKey())) {
                        String name = type.equals("style") ? styleNames.getOrDefault(p.getKey(), p.getKey()) : p.getKey();
                        sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, Integer.parseInt(p.getValue())));
                        // aapt 1 accepts a pin on an id that a layout declares only when values declare it too.
                        if (type.equals("id")) sb.append(String.format("  <item type=\"id\" name=\"%s\"/>%n", name));
                        pinned = true;
                    }
                }
            }
            // A type that pins nothing, either because it has no hand-kept id or because none of
            // its hand-kept names were found, gets one pinned entry so that aapt keeps the type at
            // the chosen id.
            if (!pinned) {
                // A type of its own at 0x03 or above for one of its entries; aapt places the rest.
                Integer t = typeIds.get(type);
                if (t == null) {
                    // The lowest free id from 3 upward is taken and marked used, so the next new
                    // type gets the one after it.
                    t = 3;
                    while (used.contains(t)) t++;
                    used.add(t);
                    typeIds.put(type, t);
                }
                // The alphabetically first name aapt found; the map is never empty because entries
                // are created only by a put.
                String name = e.getValue().keySet().iterator().next();
                if (type.equals("style")) name = styleNames.getOrDefault(name, name);
                if (type.equals("id")) sb.append(String.format("  <item type=\"id\" name=\"%s\"/>%n", name));
                // Index maxIndex + 1 is 0 for a new type, giving 0x7f030000 for t = 3; for type 5
                // with hand-kept indices up to 0x10 it gives 0x7f050011.
                sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, 0x7f000000 | (t << 16) | (maxIndex + 1)));
            }
        }
        sb.append("</resources>\n");
        Files.writeString(out, sb.toString());
    }

    static void check(Map<String, Map<String, String>> kept, Map<String, Map<String, String>> found) {
        List<String> differ = new ArrayList<>();
        int same = 0, absent = 0;
        // A styleable is checked when the hand-kept R files pin every attr of its array; the others
        // name attrs no code reads (a library may declare one of the same name with fewer attrs).
        java.util.Set<String> attrs = new TreeSet<>(kept.getOrDefault("attr", Map.of()).values());
        List<String> unchecked = new ArrayList<>();
        // A single small number is an index into a styleable array and is passed over; lists,
        // non-numeric values and values above 1000 are scanned for app ids (0x7f000000 and up)
        // missing from the hand-kept attrs.
        for (var p : kept.getOrDefault("styleable", Map.of()).entrySet())
            if (p.getValue().contains(",") || !p.getValue().matches("\\d+") || Long.parseLong(p.getValue()) > 1000)
                for (String a : p.getValue().split(","))
                    if (!a.isEmpty() && Long.parseLong(a) >= 0x7f000000L && !attrs.contains(a)) { unchecked.add(p.getKey()); break; }
        for (var e : kept.entrySet()) {
            // R.anim sits at type 0x01, which aapt 1 keeps for attr; no code reads R.anim.
            if (e.getKey().equals("anim")) continue;
            Map<String, String> f = found.getOrDefault(e.getKey(), Map.of());
            for (var p : e.getValue().entrySet()) {
                // Skipping an unchecked array also skips its index constants, named with the
                // array's name plus "_".
                if (e.getKey().equals("styleable") && unchecked.stream().anyMatch(u -> p.getKey().equals(u) || p.getKey().startsWith(u + "_"))) {
                    absent++;
                    continue;
                }
                String v = f.get(p.getKey());
                // Both readers wrote decimal strings, so plain string equality compares the ids.
                if (v == null) absent++;
                else if (v.equals(p.getValue())) same++;
                else differ.add(e.getKey() + "." + p.getKey() + ": hand-kept " + p.getValue() + ", aapt " + v);
            }
        }
        System.out.println("ResIds: " + same + " hand-kept ids match aapt's, " + absent + " name no resource yet");
        if (!differ.isEmpty()) {
            differ.forEach(d -> System.err.println("ResIds: differs: " + d));
            // The non-zero exit makes the calling script fail whenever any hand-kept value differs
            // from aapt's.
            System.exit(1);
        }
    }
}
