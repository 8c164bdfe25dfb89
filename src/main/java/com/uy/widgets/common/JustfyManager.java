/*
 * Prepares text for display in three ways: it strips {image-...} tags, finds runs of script
 * characters, and justifies a line by inserting tatweel characters. justfyText depends on the key
 * and value lookup tables that Load builds from mArrays. It calls Load itself while isLoaded is
 * false, so callers need not do so first. The tables are static, shared by every caller, and built
 * only once.
 */
package com.uy.widgets.common;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class JustfyManager {
	/**
	 * Bounds for iscontainUyghurWord. Both are exclusive, so a char equal to BPAD or BMAX does not
	 * count.
	 */
	static char BPAD = 1536;
	static char BMAX = 1791;

	static boolean isLoaded = false;

	/**
	 * Parallel to mListValue: the string at index i there holds the letters that may follow
	 * mListKey's char i for a tatweel to be inserted between them.
	 */
	public static List<Character> mListKey = null;
	public static List<String> mListValue = null;

	/**
	 * Removes each "{image-...}" tag, from its opening text up to the next "}". For example,
	 * "a{image-1}b" becomes "ab". Null or empty input yields "", and double newlines are removed
	 * only when a tag was found.
	 */
	public static String clearImage(String content)
	{
		String result = content;
		
		if(TextUtils.isEmpty(result))
			return "";
		
		int startIndex = result.indexOf("{image-");
		int endIndex = -1;
		if(startIndex >= 0)
		{
			int offset = startIndex;
			
			while(offset >= 0)
			{
				endIndex = result.indexOf("}",offset);
				
				// A tag with no closing brace ends the scan, leaving that tag and everything after
				// it in place.
				if(endIndex < 0)
				{
					break;
				}
				
				String value = result.substring(offset, endIndex + 1);
				// replace removes every occurrence of this exact tag at once, so the next search
				// restarts from the same offset rather than past it.
				result = result.replace(value, "");
				
				offset = result.indexOf("{image-",offset);
			}
			
			result = result.replace("\n\n", "");
		}
		
		return result;
	}
	
    /**
     * Returns true as soon as one char lies strictly between BPAD and BMAX, otherwise false. A
     * null s throws at toCharArray, before the try block is reached.
     */
    public static boolean iscontainUyghurWord(String s)
    {
        boolean flag = false;
        char[] c = s.toCharArray();

        try
        {
            for (char cc : c)
            {
                if (cc > BPAD && cc < BMAX) return true;
            }
        }
        catch (Exception ex)
        {
            System.out.println("iscontainUyghurWord_Error:" + ex);
        }
        return flag;
    }
	

	/**
	 * True only after Load has filled both tables and set the flag.
	 */
	public static boolean isLoaded() {
		if (mListKey != null && mListValue != null && isLoaded) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Splits sentens into maximal runs of chars accepted by MyBidi.IsUyExChar and drops everything
	 * between runs. Null or empty input returns null, and input with no accepted char returns an
	 * empty list.
	 */
	public static List<String> GetUyghurWordsBySentens(String sentens) {
		if (!TextUtils.isEmpty(sentens)) {
			char[] chars = sentens.toCharArray();
			List<String> s_list = new ArrayList<String>();
			int start = 0;
			int end = 0;
			boolean IsStarting = false;
			for (int i = 0; i < chars.length; i++) {
				char ch = chars[i];
				if (MyBidi.IsUyExChar(ch)) {
					if (!IsStarting) {
						IsStarting = true;
						start = i;
					}
				} else {
					// The first rejected char closes the run; substring's end index is exclusive,
					// so that char is left out.
					if (IsStarting) {
						IsStarting = false;
						end = i;
						String temp = sentens.substring(start, end);
						s_list.add(temp);
					}

				}
			}
			// A run that reaches the end of the string is never closed inside the loop, so it is
			// added here.
			if (IsStarting) {
				String temp = sentens.substring(start, sentens.length());
				s_list.add(temp);
			}
			return s_list;
		}

		return null;
	}

	public static String T = "ـ";
	public static String SP = " ";

	/**
	 * Returns the trimmed line widened with tatweel (T) until one more would pass fullWidth. The
	 * width is estimated by adding T_WIDTH per insertion rather than by measuring again, and only
	 * pairs listed in the tables get stretched.
	 */
	public static String justfyText(Context mContext, String line,
			float fullWidth, Paint paint) {
		float T_WIDTH = paint.measureText(T);
		// If the paint gives tatweel less than half a unit of width, inserting it cannot widen the
		// line, so the trimmed line is returned as is.
		if (T_WIDTH < 0.5F)
			return line.trim();

		if (!isLoaded) {
			Load(mContext);

		}
		String str = line.trim();
		if (TextUtils.isEmpty(str))
			return "";
		if (!isLoaded) {
			Load(mContext);

		}
		StringBuilder builder = new StringBuilder(str);
		float currentWidth = paint.measureText(str);

		int currentIndex = 0;
		int jumpTime = 0;
		// Keep inserting tatweel between joinable letter pairs, wrapping
		// around the line, until the width is reached or 30 passes are done
		while (true) {
			// The last char has no successor to pair with, so the scan wraps to the start here.
			// jumpTime is tested before it is incremented, so the loop ends at the 32nd wrap.
			if (currentIndex >= builder.length() - 1)
			{
				currentIndex = 0;
				if (jumpTime > 30)
				{
					break;
				}
				jumpTime++;
			}

			// Example: with fullWidth 100, a line of width 95 and T_WIDTH 2, two tatweels are
			// inserted (97, then 99). The next check sees 101 > 100 and stops.
			if (currentWidth + T_WIDTH > fullWidth) {
				break;
			}

			char local = builder.charAt(currentIndex);
			int i = mListKey.indexOf(local);
			if (i != -1)
			{

				String value = mListValue.get(i);
				char nextWholeIndex = builder
						.charAt(currentIndex + 1);
				// Load put a tatweel into every value string, so on a later pass a key now
				// followed by an inserted tatweel matches again, and that gap keeps growing.
				if (value.indexOf(nextWholeIndex) != -1) {
					builder.insert(currentIndex + 1, T);
					currentWidth += T_WIDTH;
					// Skips over the inserted tatweel to the letter that originally followed the
					// key.
					currentIndex = currentIndex + 2;
				} else {
					currentIndex = currentIndex + 1;
				}
			} else {
				currentIndex = currentIndex + 1;
			}
		}
		return builder.toString();
	}

	/**
	 * Builds mListKey and mListValue from mArrays in the same order. Later calls do nothing while
	 * isLoaded is true.
	 */
	public static void Load(Context mContext) {
		if (!isLoaded) {
			mListKey = new ArrayList<Character>();
			mListValue = new ArrayList<String>();
			// first char of each entry is the key, the rest are the letters it may be stretched before
			for (String value : mArrays) {
				mListKey.add(value.charAt(0));
				// Every occurrence of the key char in the entry, the first one included, becomes
				// tatweel, so each value string begins with tatweel.
				mListValue.add(value.replace(value.charAt(0), 'ـ'));
			}
			isLoaded = true;
		}
	}

	/**
	 * Source table for Load. Each entry's first char must be the key; the chars after it are its
	 * allowed followers.
	 */
	public static String[] mArrays = new String[] {
			"\ufb58\ufeea\ufeae\ufeb4\ufbd8\ufe8e\ufbdc\ufef0\ufe98\ufeb8\ufbe9\ufee0\ufed8\ufb7d\ufb59\ufefc\ufeee\ufbe7\ufe8c\ufee8\ufedc\ufea8\ufef4",
			"\ufb59\ufbe9\ufef0\ufee8\ufee0\ufeea\ufe8e\ufe98\ufefc\ufeee\ufedc\ufef4\ufb59",
			"\ufb7c\ufbe9\ufeea\ufbdc\ufe8e\ufedc\ufeee\ufbe7\ufe98\ufef0\ufeae\ufee4\ufbd4\ufb7d\ufbd8\ufee8\ufb95\ufbda\ufed8\ufefc",
			"\ufb7d\ufef0\ufeea\ufbe9\ufedc\ufed8\ufeee\ufee4",
			"\ufb94\ufeea\ufbe9\ufbdc\ufeae\ufe8e\ufbd8\ufeee\ufedc\ufbda\ufeb0\ufbe7",
			"\ufb95\ufeea\ufbe9\ufbdc\ufeae\ufeee\ufee6\ufbd6\ufbd8",
			"\ufbac\ufbdf\ufeee\ufeea\ufbe7\ufeae\ufbda\ufe8e\ufbe9\ufeb8\ufe92\ufef0\ufee8\ufeaa\ufedc\ufb59\ufed8\ufeb4\ufee4\ufb7d\ufee0\ufefc\ufbd8",
			"\ufbd5\ufea8\ufbd8\ufb7d\ufed8\ufeaa\ufefc\ufee8\ufb95\ufeae\ufee0\ufbdc\ufe8e",
			"\ufbd6\ufeaa\ufed0\ufe98\ufef0\ufbe9\ufeea\ufefc\ufedc\ufeb8\ufe8e\ufb95",
			"\ufbe6\ufe96\ufeae\ufee4\ufee0\ufe98\ufea0\ufef4\ufbad\ufbd6\ufedc\ufeaa\ufbdf\ufeb4\ufef2\ufeb0",
			"\ufbe7\ufefc\ufedc\ufee0\ufeae\ufed0\ufee8\ufee4\ufeb4\ufb95\ufe98\ufb59\ufbe9\ufef4\ufeb0\ufed8\ufb7d\ufea8\ufeb8\ufbd6\ufed4\ufede\ufbdf\ufe92\ufea0\ufef0\ufeaa\ufee6\ufbad\ufeda",
			"\ufbe8\ufef4\ufe98\ufee6\ufee8\ufb59\ufeb4\ufe92\ufb95\ufeb6\ufee0\ufedc\ufef2\ufeaa\ufe8e\ufee2\ufeae\ufe8c\ufeea\ufed0\ufee4\ufeb8\ufefc\ufea0\ufbdf\ufe96\ufbe9\ufef0\ufede\ufed8\ufb57\ufeb0\ufed6\ufea8\ufb7d",
			"\ufbe9\ufee8\ufbd4\ufeb8\ufede\ufeda\ufedc\ufef4\ufed0\ufeaa\ufee0\ufeb4\ufed6\ufee2\ufef2\ufb57\ufb59\ufed8\ufeb6\ufeae\ufee4\ufeb0\ufb95\ufb7d\ufbdf\ufee6\ufefc\ufbd6\ufea8\ufe96\ufe8e\ufbab\ufea0\ufbe9\ufe8c\ufe92\ufeb2\ufbad\ufeea\ufef0\ufbe7\ufea6\ufed4\ufe90",
			"\ufe8b\ufbe9\ufe8e\ufbe7\ufeee\ufeea\ufbda\ufbdc\ufbd8\ufeb8\ufee6\ufb7b\ufeb4\ufed8",
			"\ufe8c\ufbe9\ufe8e\ufbd8\ufeee\ufef0\ufeea",
			"\ufe91\ufe8e\ufbd8\ufbe9\ufbe7\ufeea\ufeee\ufedc\ufee0\ufefc\ufef4\ufbda\ufed8\ufee8\ufeaa\ufe98\ufef0\ufe92\ufeae\ufb7d",
			"\ufe92\ufbe9\ufed8\ufbd8\ufeea\ufe8e\ufe92\ufef0\ufeee",
			"\ufe97\ufee0\ufbdc\ufeea\ufe92\ufee8\ufedc\ufbe9\ufeb4\ufbd8\ufb7d\ufbda\ufe8e\ufbe7\ufeee\ufe98\ufee4\ufed8\ufef0\ufefc\ufeae\ufeaa\ufe8c\ufea8",
			"\ufe98\ufbe9\ufef0\ufbdc\ufe8e\ufeea\ufeae\ufee0\ufbd8\ufee8\ufeb4\ufe98\ufbe7\ufeee\ufef4\ufee4\ufedc\ufefc\ufed8\ufb57",
			"\ufe9f\ufbd8\ufbe9\ufe8e\ufeae\ufeea\ufe92\ufed4\ufeaa\ufea0\ufed8\ufee8\ufeee\ufbe7\ufb95",
			"\ufea0\ufbe9\ufeae\ufe8e\ufe98\ufef0\ufeea\ufeee",
			"\ufea7\ufeea\ufbd8\ufeee\ufe8e\ufee0\ufbe9\ufe98\ufeb8\ufeb4\ufb59\ufe92\ufbe7\ufeae\ufee4",
			"\ufea8\ufbd8\ufeea\ufef0\ufee8\ufe8e\ufeee\ufbe9",
			"\ufeb3\ufe8e\ufbe9\ufbd8\ufeee\ufe98\ufef0\ufbdc\ufeea\ufed8\ufbe7\ufb59\ufe8c\ufee0\ufbda\ufe96\ufedc\ufeb4\ufbdf\ufb7d\ufee4\ufefc\ufef4\ufee8\ufed4\ufeae",
			"\ufeb4\ufbe9\ufef0\ufee4\ufe8e\ufe98\ufeea\ufbd8\ufed8\ufedc\ufee0\ufef4\ufb59\ufeb4\ufeaa\ufb7d\ufe96\ufefc\ufee8",
			"\ufeb7\ufefc\ufef0\ufe98\ufed8\ufee0\ufbd8\ufedc\ufeea\ufbe9\ufee4\ufe8e\ufbdc\ufb59\ufee8\ufef4\ufed0\ufeee\ufeae\ufbdf\ufeb4\ufbe7",
			"\ufeb8\ufefc\ufee0\ufbe9\ufef0\ufed8\ufedc\ufee8\ufe8e\ufe98\ufb57\ufbdc\ufbd8\ufb7d\ufeb8\ufbdf\ufeea",
			"\ufecf\ufeaa\ufe8e\ufefc\ufee0\ufeae\ufbd8\ufbe9\ufed8\ufee8\ufeea\ufb7d\ufeee",
			"\ufed0\ufbe9\ufe8e\ufbd8\ufbdf\ufee0", "\ufed3\ufbe9\ufeee\ufbe7\ufe98\ufee8\ufef0",
			"\ufed4\ufbe9\ufeb0\ufbe7\ufee0",
			"\ufed7\ufe8e\ufbd8\ufbe9\ufeee\ufeb4\ufeae\ufef0\ufee0\ufefc\ufeea\ufbe7\ufe98\ufed8\ufeaa\ufb7d\ufee8\ufef4\ufea8\ufee4\ufee6",
			"\ufed8\ufee0\ufee8\ufbe9\ufe8e\ufe98\ufefc\ufe8c\ufbd8\ufed8\ufef0\ufee4\ufeea\ufeae\ufeaa\ufb7d",
			"\ufedb\ufbdc\ufeee\ufb7d\ufeae\ufe8e\ufbe7\ufef0\ufeea\ufbe9\ufbda\ufe98\ufedc\ufee8\ufeb8\ufee0\ufbd8\ufeb4",
			"\ufedc\ufeea\ufef0\ufeae\ufbe9\ufe98\ufbdc\ufee0\ufe8e\ufbe7\ufee8\ufedc\ufeb4\ufbdf\ufefc\ufede",
			"\ufedf\ufed6\ufe98\ufefc\ufed0\ufbe9\ufed8\ufeea\ufedc\ufee0\ufbd8\ufb95\ufee4\ufeb4\ufbe7\ufeaa\ufef0\ufb7d\ufbdc\ufee8\ufe8c\ufeae\ufeee",
			"\ufee0\ufbe9\ufeaa\ufee4\ufbe7\ufbd8\ufeea\ufed0\ufb95\ufeb4\ufeee\ufbdc\ufef0\ufee0\ufeae\ufe98\ufedc\ufeb6\ufefc\ufeb8\ufef4\ufeda\ufed8\ufee8\ufb57",
			"\ufee3\ufbad\ufeea\ufee0\ufe8e\ufbd8\ufbe9\ufbdc\ufb95\ufee4\ufe8c\ufee8\ufeaa\ufedc\ufbda\ufefc\ufb7d\ufbe7\ufed0\ufeae\ufe92\ufeee\ufbdf\ufef0\ufb59\ufeb8\ufeb4\ufe98\ufed4",
			"\ufee4\ufbe9\ufe8e\ufeee\ufe98\ufeea\ufbd8\ufee0\ufed0\ufef0\ufeaa\ufedc\ufefc\ufb7d\ufee4\ufb59\ufeb0\ufee8\ufeb8\ufb95",
			"\ufee7\ufbd8\ufef0\ufbda\ufed0\ufeee\ufbe9\ufedc\ufeaa\ufb95\ufee4\ufee0\ufeb4\ufefc\ufee8\ufeea\ufb7d\ufe98\ufb59\ufe8e\ufbdc\ufe92\ufed8\ufe8c\ufef4\ufbe7\ufeb2\ufbad\ufea8",
			"\ufee8\ufbe9\ufe8e\ufeaa\ufeb4\ufef0\ufed0\ufee0\ufee4\ufe98\ufed8\ufeea\ufedc\ufee8\ufeee\ufe8c\ufb7d\ufef4\ufed4\ufefc",
			"\ufef3\ufef0\ufbe9\ufee8\ufeee\ufbd8\ufeea\ufeaa\ufbe7\ufe8e\ufbdc\ufed8\ufee0\ufeae\ufed0\ufef4\ufee4\ufeb4\ufe98\ufefc\ufbda\ufbdf\ufb7d\ufb95",
			"\ufef4\ufbe9\ufeea\ufe8e\ufee0\ufbe7\ufee8\ufe98\ufef0\ufeee\ufbd8\ufeb4\ufbdc" };
}
