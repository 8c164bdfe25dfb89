/*
 * Turns Arabic-block text into Unicode presentation forms so letters render joined, and offers
 * small character tests. The constructor fills cmap, which maps Latin letters to Arabic-block code
 * points and is used only as readable keys, and pform, which holds each known letter's four forms
 * and how it joins the next letter. Reshape walks the string once, picking a form for each letter
 * from the previous letter's join type, rewriting the previous output letter when the new one
 * attaches, and merging lam followed by alef into one ligature. FindCharFromMinCodes and
 * hasUyghurLettersExtra search the separate UyCodes table.
 */
package com.uy.islam.quran.controls;

public class kuozhan {

	/**
	 * Reshape only treats characters from BPAD up to but not including BMAX; pform and cmap have
	 * BMAX - BPAD + 1 = 256 slots.
	 */
	public static char BPAD = 0x600, BMAX = 0x6FF;
	public static char CHEE = 0x686, GHEE = 0x63A, NGEE = 0x6AD, SHEE = 0x634,
			SZEE = 0x698;
	/**
	 * Lam-alef ligatures: LA replaces an isolated lam followed by alef, _LA a lam already joined
	 * to the letter before it.
	 */
	public static char LA = 0xFEFB, _LA = 0xFEFC;
	public static char HAMZA = 0x626;

	/**
	 * Join type of a letter, read by Reshape for the letter after it: after NOBEG the next letter
	 * takes its final form, after WDBEG or INBEG its isolated form; only WDBEG also skips
	 * rewriting the previous letter.
	 */
	public enum Begtype {
		WDBEG, INBEG, NOBEG
	};

	/**
	 * Forms of one letter: Reshape writes iform when the previous letter does not join and eform
	 * when it does, then changes iform to bform or eform to mform once a following letter joins to
	 * it.
	 */
	public class Ligatures {
		public char iform, bform, mform, eform;
		public Begtype btype;

		public Ligatures(char i, char b, char m, char e, Begtype bt) {
			iform = i;
			bform = b;
			mform = m;
			eform = e;
			btype = bt;
		}
	};

	/**
	 * Indexed by code point minus BPAD; a null slot means the character has no forms and Reshape
	 * copies it unchanged.
	 */
	Ligatures pform[] = new Ligatures[256];
	/**
	 * Indexed by a Latin character's value and giving an Arabic-block code point, for example
	 * cmap['b'] is 0x628.
	 */
	char cmap[] = new char[BMAX - BPAD + 1];
	char cmapinv[] = new char[BMAX - BPAD + 1];

	public kuozhan() {
		int i;
		Begtype INBEG, NOBEG, WDBEG;
		for (i = 0; i < cmap.length; i++)
			cmap[i] = 0;
		for (i = 0; i < cmapinv.length; i++)
			cmapinv[i] = 0;
		// Upper and lower case keys map to the same letter, and 'c' with 'k' and 'v' with 'w'
		// share a code point, so each pair shares one pform slot.
		cmap['A'] = 0x627;
		cmap['a'] = 0x627;
		cmap['B'] = 0x628;
		cmap['b'] = 0x628;
		cmap['C'] = 0x643;
		cmap['c'] = 0x643;
		cmap['D'] = 0x62f;
		cmap['d'] = 0x62f;
		cmap['E'] = 0x6d5;
		cmap['e'] = 0x6d5;
		cmap['F'] = 0x641;
		cmap['f'] = 0x641;
		cmap['G'] = 0x6af;
		cmap['g'] = 0x6af;
		cmap['H'] = 0x6be;
		cmap['h'] = 0x6be;
		cmap['I'] = 0x649;
		cmap['i'] = 0x649;
		cmap['J'] = 0x62c;
		cmap['j'] = 0x62c;
		cmap['K'] = 0x643;
		cmap['k'] = 0x643;
		cmap['L'] = 0x644;
		cmap['l'] = 0x644;
		cmap['M'] = 0x645;
		cmap['m'] = 0x645;
		cmap['N'] = 0x646;
		cmap['n'] = 0x646;
		cmap['O'] = 0x648;
		cmap['o'] = 0x648;
		cmap['P'] = 0x67e;
		cmap['p'] = 0x67e;
		cmap['Q'] = 0x642;
		cmap['q'] = 0x642;
		cmap['R'] = 0x631;
		cmap['r'] = 0x631;
		cmap['S'] = 0x633;
		cmap['s'] = 0x633;
		cmap['T'] = 0x62a;
		cmap['t'] = 0x62a;
		cmap['U'] = 0x6c7;
		cmap['u'] = 0x6c7;
		cmap['V'] = 0x6cb;
		cmap['v'] = 0x6cb;
		cmap['W'] = 0x6cb;
		cmap['w'] = 0x6cb;
		cmap['X'] = 0x62e;
		cmap['x'] = 0x62e;
		cmap['Y'] = 0x64a;
		cmap['y'] = 0x64a;
		cmap['Z'] = 0x632;
		cmap['z'] = 0x632;
		cmap['É'] = 0x6d0;
		cmap['é'] = 0x6d0;
		cmap['ö'] = 0x6c6;
		cmap['Ö'] = 0x6c6;
		cmap['Ü'] = 0x6c8;
		cmap['ü'] = 0x6c8;
		cmap[';'] = 0x61b;
		cmap['?'] = 0x61f;
		cmap[','] = 0x60c;

		INBEG = Begtype.INBEG;
		WDBEG = Begtype.WDBEG;
		NOBEG = Begtype.NOBEG;
		/* Initialize pform array */
		for (i = 0; i < pform.length; i++)
			pform[i] = null;
		// These two letters look the same in isolated, initial and medial position, and WDBEG
		// makes the letter after them start unjoined.
		pform[cmap['a'] - BPAD] = new Ligatures((char) 0xFE8D,
				(char) 0xFE8D, (char) 0xFE8D, (char) 0xFE8E, WDBEG);

		pform[cmap['e'] - BPAD] = new Ligatures((char) 0xFEE9,
				(char) 0xFEE9, (char) 0xFEE9, (char) 0xFEEA, WDBEG);
		pform[cmap['b'] - BPAD] = new Ligatures((char) 0xFE8F,
				(char) 0xFE91, (char) 0xFE92, (char) 0xFE90, NOBEG);
		pform[cmap['p'] - BPAD] = new Ligatures((char) 0xFB56,
				(char) 0xFB58, (char) 0xFB59, (char) 0xFB57, NOBEG);
		pform[cmap['t'] - BPAD] = new Ligatures((char) 0xFE95,
				(char) 0xFE97, (char) 0xFE98, (char) 0xFE96, NOBEG);
		pform[cmap['j'] - BPAD] = new Ligatures((char) 0xFE9D,
				(char) 0xFE9F, (char) 0xFEA0, (char) 0xFE9E, NOBEG);
		pform[CHEE - BPAD] = new Ligatures((char) 0xFB7A, (char) 0xFB7C,
				(char) 0xFB7D, (char) 0xFB7B, NOBEG);
		pform[cmap['x'] - BPAD] = new Ligatures((char) 0xFEA5,
				(char) 0xFEA7, (char) 0xFEA8, (char) 0xFEA6, NOBEG);
		// For INBEG letters bform equals iform and mform equals eform, so Reshape's rewrite of
		// such a letter when the next one arrives changes nothing.
		pform[cmap['d'] - BPAD] = new Ligatures((char) 0xFEA9,
				(char) 0xFEA9, (char) 0xFEAA, (char) 0xFEAA, INBEG);
		pform[cmap['r'] - BPAD] = new Ligatures((char) 0xFEAD,
				(char) 0xFEAD, (char) 0xFEAE, (char) 0xFEAE, INBEG);
		pform[cmap['z'] - BPAD] = new Ligatures((char) 0xFEAF,
				(char) 0xFEAF, (char) 0xFEB0, (char) 0xFEB0, INBEG);
		pform[SZEE - BPAD] = new Ligatures((char) 0xFB8A, (char) 0xFB8A,
				(char) 0xFB8B, (char) 0xFB8B, INBEG);
		pform[cmap['s'] - BPAD] = new Ligatures((char) 0xFEB1,
				(char) 0xFEB3, (char) 0xFEB4, (char) 0xFEB2, NOBEG);
		pform[SHEE - BPAD] = new Ligatures((char) 0xFEB5, (char) 0xFEB7,
				(char) 0xFEB8, (char) 0xFEB6, NOBEG);
		pform[GHEE - BPAD] = new Ligatures((char) 0xFECD, (char) 0xFECF,
				(char) 0xFED0, (char) 0xFECE, NOBEG);
		pform[cmap['f'] - BPAD] = new Ligatures((char) 0xFED1,
				(char) 0xFED3, (char) 0xFED4, (char) 0xFED2, NOBEG);
		pform[cmap['q'] - BPAD] = new Ligatures((char) 0xFED5,
				(char) 0xFED7, (char) 0xFED8, (char) 0xFED6, NOBEG);
		pform[cmap['k'] - BPAD] = new Ligatures((char) 0xFED9,
				(char) 0xFEDB, (char) 0xFEDC, (char) 0xFEDA, NOBEG);
		pform[cmap['g'] - BPAD] = new Ligatures((char) 0xFB92,
				(char) 0xFB94, (char) 0xFB95, (char) 0xFB93, NOBEG);
		pform[NGEE - BPAD] = new Ligatures((char) 0xFBD3, (char) 0xFBD5,
				(char) 0xFBD6, (char) 0xFBD4, NOBEG);
		pform[cmap['l'] - BPAD] = new Ligatures((char) 0xFEDD,
				(char) 0xFEDF, (char) 0xFEE0, (char) 0xFEDE, NOBEG);
		pform[cmap['m'] - BPAD] = new Ligatures((char) 0xFEE1,
				(char) 0xFEE3, (char) 0xFEE4, (char) 0xFEE2, NOBEG);
		pform[cmap['n'] - BPAD] = new Ligatures((char) 0xFEE5,
				(char) 0xFEE7, (char) 0xFEE8, (char) 0xFEE6, NOBEG);
		pform[cmap['h'] - BPAD] = new Ligatures((char) 0xFEEB,
				(char) 0xFEEB, (char) 0xFEEC, (char) 0xFEEC, NOBEG);
		pform[cmap['h'] - BPAD] = new Ligatures((char) 0xFBAA,
				(char) 0xFBAA, (char) 0xFBAD, (char) 0xFBAD, NOBEG);

		pform[cmap['o'] - BPAD] = new Ligatures((char) 0xFEED,
				(char) 0xFEED, (char) 0xFEEE, (char) 0xFEEE, INBEG);
		pform[cmap['u'] - BPAD] = new Ligatures((char) 0xFBD7,
				(char) 0xFBD7, (char) 0xFBD8, (char) 0xFBD8, INBEG);
		pform[cmap['Ö'] - BPAD] = new Ligatures((char) 0xFBD9,
				(char) 0xFBD9, (char) 0xFBDA, (char) 0xFBDA, INBEG);
		pform[cmap['ü'] - BPAD] = new Ligatures((char) 0xFBDB,
				(char) 0xFBDB, (char) 0xFBDC, (char) 0xFBDC, INBEG);

		pform[cmap['w'] - BPAD] = new Ligatures((char) 0xFBDE,
				(char) 0xFBDE, (char) 0xFBDF, (char) 0xFBDF, INBEG);

		pform[cmap['é'] - BPAD] = new Ligatures((char) 0xFBE4,
				(char) 0xFBE6, (char) 0xFBE7, (char) 0xFBE5, NOBEG);
		pform[cmap['i'] - BPAD] = new Ligatures((char) 0xFEEF,
				(char) 0xFBE8, (char) 0xFBE9, (char) 0xFEF0, NOBEG);
		pform[cmap['y'] - BPAD] = new Ligatures((char) 0xFEF1,
				(char) 0xFEF3, (char) 0xFEF4, (char) 0xFEF2, NOBEG);
		pform[HAMZA - BPAD] = new Ligatures((char) 0xFE8B, (char) 0xFE8B,
				(char) 0xFE8C, (char) 0xFB8C, NOBEG);
	}

	/**
	 * Example: 0x628 then 0x627 first writes beh's iform 0xFE8F and sets bt to NOBEG; the alef
	 * then takes eform 0xFE8E and, since the output before it is beh's iform, 0xFE8F becomes bform
	 * 0xFE91, giving 0xFE91 0xFE8E. A null str throws.
	 */
	public String Reshape(String str) {
		char wc;
		String wp = str;
		int n = wp.length();
		char[] pfwp;
		Ligatures syn;
		int i, j = 0;
		char pfwc = 0;
		char prevwc = 0;
		Begtype bt = Begtype.WDBEG;
		char ppfwc = 0;
		Ligatures tsyn, lsyn = pform[cmap['l'] - BPAD];
		// j counts written characters and never passes i, because the lam-alef case writes
		// nothing, so n slots are enough.
		pfwp = new char[n];

		for (i = 0; i < n; i++) {
			wc = wp.charAt(i);
			if ((BPAD <= wc) && (wc < BMAX)) {
				syn = pform[wc - BPAD];
				if (syn != null) {
					// bt is the previous letter's join type: after NOBEG this letter attaches and
					// takes its final form, otherwise the isolated one.
					if (bt == Begtype.WDBEG)
						pfwc = syn.iform;
					else if (bt == Begtype.INBEG)
						pfwc = syn.iform;
					else if (bt == Begtype.NOBEG)
						pfwc = syn.eform;
					// bt is only INBEG or NOBEG right after a letter found in pform, so tsyn is
					// never null here.
					if (bt != Begtype.WDBEG) {
						tsyn = pform[prevwc - BPAD];
						// Lam then alef: the lam already written becomes one ligature and the alef
						// is dropped, for example 0x644 0x627 gives the single char 0xFEFB; bt
						// becomes WDBEG so the stale ppfwc and prevwc are not read by the next
						// letter.
						if (ppfwc == lsyn.iform && wc == cmap['a']) {
							pfwp[j - 1] = LA;
							bt = Begtype.WDBEG;
							continue;
						} else if (ppfwc == lsyn.eform && wc == cmap['a']) {
							pfwp[j - 1] = _LA;
							bt = Begtype.WDBEG;
							continue;
						}
						// The previous letter now has a letter joined after it, so isolated
						// becomes initial and final becomes medial.
						if (ppfwc == tsyn.iform) {
							pfwp[j - 1] = tsyn.bform;
						} else if (ppfwc == tsyn.eform) {
							pfwp[j - 1] = tsyn.mform;
						}
					}
					bt = syn.btype;
				} else {
					// An Arabic-block character without forms is copied as is and breaks the join,
					// just like any character outside the range.
					bt = Begtype.WDBEG;
					pfwc = wc;
				}
			} else {
				bt = Begtype.WDBEG;
				pfwc = wc;
			}
			pfwp[j] = pfwc;
			ppfwc = pfwc;
			prevwc = wc;
			j = j+1;
		}
		String pfstr = new String(pfwp, 0, j);

		// 含有LA连字时在末尾追加一个空格
		if (pfstr.contains(String.valueOf(LA)) || (pfstr.contains(String.valueOf(_LA)))) {
			pfstr = pfstr + " ";
		}
		return (pfstr);
	}

	// isalpha
	public Boolean isalpha(int ch) {
		// True only for ASCII A to Z (65 to 90) and a to z (97 to 122); the result is a boxed
		// Boolean.
		if (((65 <= ch) && (ch <= 90))
				|| ((97 <= ch) && (ch <= 122)))
			return true;
		else
			return false;
	}

	public boolean IsUychar(char c) {
		// 是不是乌衣字符
		// 0x600 及以上的字符都算作乌语字符
		int DEFINED_STARTING_OF_UYGHUR_UNICODE = 0x0600;
		// The upper bound 0xFFFF is the largest char value, so the method returns true for every
		// char at or above 0x600.
		int DEFINED_END_OF_UYGHUR_UNICODE = 0xFFFF;
		boolean isuy = false;
		if (c >= DEFINED_STARTING_OF_UYGHUR_UNICODE
				&& c <= DEFINED_END_OF_UYGHUR_UNICODE) {
			isuy = true;
		}
		return isuy;
	}

	// 得到一字符串是否有乌语字符
	public int hasUyghurLettersExtra(String str) {
		// 1:有乌衣语字符
		if (str.trim() != "") {
			// Returns 1 as soon as one character appears in UyCodes and 0 if none does; an empty
			// string gives 0 since there is nothing to scan.
			for (int i = 0; i < str.length(); i++) {
				if (FindCharFromMinCodes(str.charAt(i)) >= 0) {
					return 1;
				}
			}
		}
		return 0;
	}

	public int FindCharFromMinCodes(char item) {
		int minindex;
		minindex = -1;
		// Linear scan returning the first index of item in UyCodes, or -1; values listed more than
		// once report their first position.
		for (int index = 0; index < UyCodes.length; index++) {
			if (UyCodes[index] == item) {
				minindex = index;
				// 不需要遍历了,已经找到了
				break;
			}
		}
		return minindex;
	}

	/**
	 * Mostly groups of a base Arabic-block letter followed by its presentation forms, ending with
	 * the ligatures LA and _LA; callers only test membership.
	 */
	private int[] UyCodes = { 0x622, 0xFE81, 0xFE82, 0xFE81, 0xFE82, 0x623,
			0xFE83, 0xFE84, 0xFE83, 0xFE84, 0x624, 0xFE85, 0xFE86, 0xFE85,
			0xFE86, 0x625, 0xFE87, 0xFE88, 0xFE87, 0xFE88, 0x626, 0xFB89,
			0xFE8A, 0xFE8B, 0xFE8C, 0x627, 0xFE8D, 0xFE8E, 0xFE8D, 0xFE8E, 0x628,
			0xFE8F, 0xFE90, 0xFE91, 0xFE92, 0x629, 0xFE93, 0xFE94, 0xFE93,
			0xFE94, 0x62A, 0xFE95, 0xFE96, 0xFE97, 0xFE98, 0x62B, 0xFE99,
			0xFE9A, 0xFE9B, 0xFE9C, 0x62C, 0xFE9D, 0xFE9E, 0xFE9F, 0xFEA0, 0x62D,
			0xFEA1, 0xFEA2, 0xFEA3, 0xFEA4, 0x62E, 0xFEA5, 0xFEA6, 0xFEA7, 0xFEA8,
			0x62F, 0xFEA9, 0xFEAA, 0xFEA9, 0xFEAA, 0x630, 0xFEAB, 0xFEAC, 0xFEAB,
			0xFEAC, 0x631, 0xFEAD, 0xFEAE, 0xFEAD, 0xFEAE, 0x632, 0xFEAF, 0xFEB0,
			0xFEAF, 0xFEB0, 0x633, 0xFEB1, 0xFEB2, 0xFEB3, 0xFEB4, 0x634, 0xFEB5,
			0xFEB6, 0xFEB7, 0xFEB8, 0x635, 0xFEB9, 0xFEBA, 0xFEBB, 0xFEBC, 0x636,
			0xFEBD, 0xFEBE, 0xFEBF, 0xFEC0, 0x638, 0xFEC5, 0xFEC6, 0xFEC7, 0xFEC8,
			0x639, 0xFEC9, 0xFECA, 0xFECB, 0xFECC, 0x63A, 0xFECD, 0xFECE, 0xFECF,
			0xFED0, 0x641, 0xFED1, 0xFED2, 0xFED3, 0xFED4, 0x642, 0xFED5, 0xFED6,
			0xFED7, 0xFED8, 0x643, 0xFED9, 0xFEDA, 0xFEDB, 0xFEDC, 0x644, 0xFEDD,
			0xFEDE, 0xFEDF, 0xFEE0, 0x645, 0xFEE1, 0xFEE2, 0xFEE3, 0xFEE4, 0x646,
			0xFEE5, 0xFEE6, 0xFEE7, 0xFEE8, 0x647, 0xFEEB, 0xFEEC, 0xFEEB, 0xFEEC,
			0x648, 0xFEED, 0xFEEE, 0xFEED, 0xFEEE, 0x649, 0xFEEF, 0xFEF0, 0xFBE8,
			0xFBE9, 0x64A, 0xFEF1, 0xFEF2, 0xFEF3, 0xFEF4, 0x67E, 0xFB56, 0xFB57,
			0xFB58, 0xFB59, 0x686, 0xFB7A, 0xFB7B, 0xFB7C, 0xFB7D, 0x698, 0xFB8A,
			0xFB8B, 0xFB8A, 0xFB8B, 0x6AD, 0xFBD3, 0xFBD4, 0xFBD5, 0xFBD6, 0x6AF,
			0xFB92, 0xFB93, 0xFB94, 0xFB95, 0x6BE, 0xFBAA, 0xFBAB, 0xFBAC,
			0xFBAD, 0x6C6, 0xFBD9, 0xFBDA, 0xFBD9, 0xFBDA, 0x6C7, 0xFBD7, 0xFBD8,
			0xFBD7, 0xFBD8, 0x6C8, 0xFBDB, 0xFBDC, 0xFBDB, 0xFBDC, 0x6CB, 0xFBDE,
			0xFBDF, 0xFBDE, 0xFBDF, 0x6D0, 0xFBE4, 0xFBE5, 0xFBE6, 0xFBE7, 0x6D5,
			0xFEE9, 0xFEEA, 0xFEE9, 0xFEEA, 0x6A7, 0xFED1, 0xFED2, 0xFED3,
			0xFED4, 0xFEFB, 0xFEFC };
}
