/*
 * Maps a name to a one-character section key. That key is an uppercase Latin letter, taken from a
 * leading ASCII letter or from the first pinyin reading of a leading Chinese character, and is
 * otherwise '#'. A small static table swaps certain leading characters for others before the
 * pinyin lookup. ContactLoader uses the result as its grouping key.
 */
package contacts;

import java.util.HashMap;
import java.util.regex.Pattern;

public abstract class PinyinHelper {
    /**
     * Filled once in the static block below and only read afterwards.
     */
    public static final HashMap<String, String> polyphonicMap = new HashMap<>();

    static {
        polyphonicMap.put("重", "虫");
        polyphonicMap.put("贾", "甲");
        polyphonicMap.put("瞿", "渠");
        polyphonicMap.put("单", "擅");
        polyphonicMap.put("沈", "审");
        polyphonicMap.put("解", "谢");
        polyphonicMap.put("俞", "于");
        polyphonicMap.put("曾", "增");
    }

    public static String getInitial(String string) {
        String key;
        char cp;
        String[] charAsName = null;
        String upper = null;

        // Null or blank input goes to the '#' group.
        if (string == null) {
            return "#";
        }
        if (string.trim().length() == 0) {
            return "#";
        }
        Pattern chinese = Pattern.compile("[\\u4E00-\\u9FA5]+");
        char charAt = string.charAt(0);
        String tempStr = "";
        // Checks the untrimmed first character: it must be a CJK ideograph in U+4E00..U+9FA5 or an
        // ASCII letter, else the result is '#', so "1st" gives "#".
        if (!chinese.matcher(tempStr + charAt).matches()) {
            Pattern english = Pattern.compile("^[A-Za-z]+$");
            char charAt2 = string.charAt(0);
            if (!english.matcher(tempStr + charAt2).matches()) {
                return "#";
            }
        }
        Pattern pattern1 = Pattern.compile("^[A-Za-z]+$");
        char c = string.trim().substring(0, 1).charAt(0);
        // ASCII letter path, so "alice" gives "A".
        if (pattern1.matcher(tempStr + c).matches()) {
            return (tempStr + c).toUpperCase();
        }
        if (string.trim().length() >= 1) {
            key = string.trim().substring(0, 1);
            // some surname characters are looked up by a stand-in with the surname reading
            cp = (polyphonicMap.containsKey(key) ? polyphonicMap.get(key) : string).charAt(0);
            // pinyin4j gives the readings of the character, or null when it has no entry
            charAsName = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(cp);
            // Takes the first letter of the first reading and uppercases it: a first reading of
            // "zhang1" yields "Z". Without a reading, the character itself is uppercased and kept.
            upper = (charAsName != null ? tempStr + charAsName[0].charAt(0) : tempStr + cp).toUpperCase();
        }
        // Returns only the first character of upper, and '#' when nothing was produced.
        if (upper != null && upper.length() > 0) {
            return upper.substring(0, 1);
        }
        return "#";
    }
}
