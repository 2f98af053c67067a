/*
 * Converts the app's tagged text into HTML for a web view, or into plain text. Content sits in
 * <1>…</1> segments. Tags <2> to <7> mark styled spans, <G n>…</G> marks a word glossed by entry
 * n, <F n> marks margin-note numbers, <FN>…</FN> holds footnotes and /55…/55 holds commentary
 * notes. getData builds the displayed zekr: it extracts the segments, highlights the search word
 * from Utility.Searchword, then turns tags into font and anchor markup whose onClick calls
 * showGhareb or showHawashi on the page's window.jsinterface object. The other public methods are
 * single-purpose passes for hadith, commentary, plain-text and search use, and all share the
 * pattern fields.
 */
package com.torrador.hisnmuslim.business;

import android.util.Log;

import com.torrador.hisnmuslim.Utility.Utility;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AzkarParser {

	/**
	 * Index i holds tag <i+2>, and AzkarColors at the same index is its font opening, so index 5
	 * is <7> with the Uthmanic font. parseHaidth reads AzkarColors at every index of this array,
	 * so the arrays must stay aligned in order and length.
	 */
	public static String[] AzkarTermsOpenings = { "<2>", "<3>", "<4>", "<5>",
			"<6>", "<7>" };
	public static String[] AzkarTermsClses = { "</2>", "</3>", "</4>", "</5>",
			"</6>", "</7>" };
	public static String[] AzkarColors = { "<font color='#550000'>",
			"<font color='#005500'>", "<font color='#000055'>",
			"<font color='#505050'>", "<font color='#050505'>", 
			" <font color='#24b28d' face='UthmanicHafs'>" };

	public static String CloseTag = "</font>";
	public static String FNoteTag = "<FN>(.*?)</FN>";
	public static String SharhNoteTag = "/55(.*?)/55";

	/**
	 * Group 1 is the entry number and may be empty because it is [0-9]*. Group 2 is the glossed
	 * word, matched lazily up to the first </G>.
	 */
	public static String GharebTag = "<G([0-9]*)>(.*?)" + "</G>";
	public static String GharebCloseTag = "</G>";

	/**
	 * Only the opening marker is matched, and its number is group 1, which may be empty.
	 */
	public static String HamshTag = "<F([0-9]*)>";

	public static String ExtractTagString = "<1>(.*?)</1>";

	public static String getData(String data) {
		String Result = "";
		Pattern MAIN_PATTERN = Pattern.compile(ExtractTagString,
				Pattern.DOTALL);
		// Newlines become <br/> before extraction so that line breaks inside segments survive in
		// the HTML.
		data = data.replace("\n", "<br/>");
		Matcher matcher = MAIN_PATTERN.matcher(data);
		// Each segment is appended with an empty <h1> as a separator, then cut out of data, and
		// the matcher restarts on the shorter string. Text outside <1> tags is dropped. Because
		// replace removes every identical copy, a segment repeated verbatim appears once. Example:
		// "<1>a</1>x<1>b</1>" gives "a<h1></h1>b<h1></h1>".
		while (matcher.find()) {
			String match = matcher.group(0);
			String Main = matcher.group(1);
			Result += Main + "<h1></h1>";
			data = data.replace(match, "");
			matcher = MAIN_PATTERN.matcher(data);
		}

		// Highlighting runs on the raw segments, before the font and anchor markup below is
		// injected, so the search pattern cannot match inside that markup; a numeric search
		// skips the digits inside the raw tags.
		if(!Utility.Searchword.equals(""))
			Result=getMatchedSearchText(Result);

		// Only <7> is coloured here, and it gets the Uthmanic font span with a leading space.
		// removeTags later strips <2> to <6> without colour. String.replace changes every
		// occurrence at once, so the next find fails and the loop ends.
		Pattern PAT_TAG = Pattern.compile(AzkarTermsOpenings[5],
				Pattern.DOTALL);
		matcher = PAT_TAG.matcher(Result);

		while (matcher.find()) {
			Result = Result.replace(AzkarTermsOpenings[5], AzkarColors[5]);
			matcher = PAT_TAG.matcher(Result);
		}

		Pattern PAT_CLOSE_TAG = Pattern.compile(AzkarTermsClses[5],
				Pattern.DOTALL);
		matcher = PAT_CLOSE_TAG.matcher(Result);

		while (matcher.find()) {
			Result = Result.replace(AzkarTermsClses[5], "" + CloseTag);
			matcher = PAT_CLOSE_TAG.matcher(Result);
		}

		Pattern PAT_GHRAB = Pattern.compile(GharebTag, Pattern.DOTALL);
		matcher = PAT_GHRAB.matcher(Result);

		// Each glossed word becomes a coloured link. Replacing the whole matched text also changes
		// identical copies, and the matcher restarts on the new string.
		while (matcher.find()) {
			String Tag = matcher.group(0);
			String Num = matcher.group(1);
			String Word = matcher.group(2);
			// Num and Word sit inside single-quoted arguments of the JavaScript call, so neither
			// may contain a single quote; Word goes there without markup such as a search span.
			String Replace = "<font color='#999911'>"
					+ "<a onClick=\"window.jsinterface.showGhareb('" + Num
					+ "','" + Word.replaceAll("<[^>]*>", "") + "')\">" + Word + "</a>" + CloseTag;
			Result = Result.replace(Tag, Replace);
			matcher = PAT_GHRAB.matcher(Result);
		}

		
		 // The <FN> tags are removed and the footnote body stays in a small font.
		 Pattern PAT_FNOTE = Pattern.compile(FNoteTag, Pattern.DOTALL);
		 matcher = PAT_FNOTE.matcher(Result); 
		 while(matcher.find()) { String Match = matcher.group(0); String Body = matcher.group(1); Result = Result.replace(Match, "<font size='3px' align='top'>" + Body
		  + "</font>"); matcher = PAT_FNOTE.matcher(Result); }
		 

		// Runs after the paired pass, so a </G> still left, for instance one with no matching <G
		// n>, also closes as </a></font>.
		Pattern PAT_CLOSE_GHRAB = Pattern.compile(GharebCloseTag,
				Pattern.DOTALL);

		matcher = PAT_CLOSE_GHRAB.matcher(Result);

		while (matcher.find()) {
			Result = Result.replace(GharebCloseTag, "</a>" + CloseTag);
			matcher = PAT_CLOSE_GHRAB.matcher(Result);
		}

		// Margin-note markers become an empty green font element, so their numbers are not shown.
		Pattern PAT_HAMSH = Pattern.compile(HamshTag, Pattern.DOTALL);

		matcher = PAT_HAMSH.matcher(Result);
		while (matcher.find()) {
			String Tag = matcher.group(0);
			String Replace = "<font color='#119911'></font>";
			Result = Result.replace(Tag, Replace);
			matcher = PAT_HAMSH.matcher(Result);
		}
		// Strips the remaining term tags only after every step that matches on them has run.
		Result=removeTags(Result);
		// wrap runs of Arabic-Indic digits in a styled font
		String regexx="[\u0660-\u0669]+";
		Pattern p =Pattern.compile(regexx,Pattern.DOTALL);
		Matcher m = p.matcher(Result);
		StringBuffer buffer = new StringBuffer();
		while(m.find()) {
			m.appendReplacement(buffer, "<font face=\"KFGQPC Uthman Taha Naskh\" color='#F09819'  style=\"\n\">($0)</font>\n");
		}
		m.appendTail(buffer);
		Result=buffer.toString();
		return Result;
	}

	/**
	 * Builds the reverse one char (UTF-16 unit) at a time. Empty input gives an empty string.
	 */
	private static String reversed(String s) {
	    StringBuilder builder = new StringBuilder();
	    for (int i = s.length() -1; i >=0; i--) {
	        builder.append(s.charAt(i));
	    }
	    return builder.toString();
	}
	/**
	 * Plain-text form of a zekr. It uses the same extraction and <h1></h1> separators as getData
	 * but adds no search highlight and no links. <7> and </7> become the ornate parentheses U+FD3F
	 * and U+FD3E, a glossed word keeps only its text, margin-note markers vanish with their
	 * numbers, and other term tags are stripped. <FN> footnotes are left as they are.
	 */
	public static String getZekrDataPure(String data) {
		String Result = "";
		Pattern MAIN_PATTERN = Pattern.compile(ExtractTagString,
				Pattern.DOTALL);
		data = data.replace("\n", "<br/>");
		Matcher matcher = MAIN_PATTERN.matcher(data);
		while (matcher.find()) {
			String match = matcher.group(0);
			String Main = matcher.group(1);
			Result += Main + "<h1></h1>";
			data = data.replace(match, "");
			matcher = MAIN_PATTERN.matcher(data);
		}
		Pattern PAT_TAG = Pattern.compile(AzkarTermsOpenings[5],
				Pattern.DOTALL);
		matcher = PAT_TAG.matcher(Result);

		while (matcher.find()) {
			Result = Result.replace(AzkarTermsOpenings[5], "\ufd3f");
			matcher = PAT_TAG.matcher(Result);
		}

		Pattern PAT_CLOSE_TAG = Pattern.compile(AzkarTermsClses[5],
				Pattern.DOTALL);
		matcher = PAT_CLOSE_TAG.matcher(Result);

		while (matcher.find()) {
			Result = Result.replace(AzkarTermsClses[5], "\ufd3e");
			matcher = PAT_CLOSE_TAG.matcher(Result);
		}

		Pattern PAT_GHRAB = Pattern.compile(GharebTag, Pattern.DOTALL);
		matcher = PAT_GHRAB.matcher(Result);

		while (matcher.find()) {
			String Tag = matcher.group(0);
			String Word = matcher.group(2);
			Result = Result.replace(Tag, Word);
			matcher = PAT_GHRAB.matcher(Result);
		}

		Pattern PAT_CLOSE_GHRAB = Pattern.compile(GharebCloseTag,
				Pattern.DOTALL);

		matcher = PAT_CLOSE_GHRAB.matcher(Result);

		while (matcher.find()) {
			Result = Result.replace(GharebCloseTag, "");
			matcher = PAT_CLOSE_GHRAB.matcher(Result);
		}

		Pattern PAT_HAMSH = Pattern.compile(HamshTag, Pattern.DOTALL);

		matcher = PAT_HAMSH.matcher(Result);
		while (matcher.find()) {
			String Tag = matcher.group(0);
			Result = Result.replace(Tag, "");
			matcher = PAT_HAMSH.matcher(Result);
		}
		Result = removeTags(Result);
		
		return Result;
	}

	/**
	 * Returns the number of the first <F n> marker, or an empty string when there is none or it
	 * has no digits. Example: "x<F12>y<F3>" gives "12".
	 */
	public static String getHamshID(String str) {
		String result = "";
		Pattern PAT_HAMSH = Pattern.compile(HamshTag, Pattern.DOTALL);
		Matcher matcher = PAT_HAMSH.matcher(str);
		if (matcher.find()) {
			String Tag = matcher.group(0);
			String Num = matcher.group(1);

			String Replace = "<font color='#119911'>" + Num + "</font>";
			result = Num;
			str = str.replace(Tag, Replace);
		}

		return result;
	}

	/**
	 * Turns every /55…/55 note into an icon link that passes the note body to showHawashi inside
	 * single quotes, so the body must not contain one. The matcher keeps scanning the original
	 * input while Result is rewritten, so each note is found once without restarting.
	 */
	public static String getSharhTextWithoutHawashi(String str) {
		String Result = str;
		Pattern PAT_FNOTE = Pattern.compile(SharhNoteTag, Pattern.DOTALL);
		Matcher matcher = PAT_FNOTE.matcher(Result);
		while (matcher.find()) {
			String Match = matcher.group(0);
			String Body = matcher.group(1);

			Result = Result
					.replace(
							Match,
							"<a onClick=\"window.jsinterface.showHawashi('"
									+ Body
									+ "')\"> <img width =22px height=22px src='file:///android_asset/ic_hawashi.png'/></a>");
		}

		return Result;
	}

	/**
	 * Only the first /55…/55 note becomes green text. Later notes keep their /55 markers.
	 */
	public static String getSharhHawashiText(String str) {
		String Result = str;
		Pattern PAT_FNOTE = Pattern.compile(SharhNoteTag, Pattern.DOTALL);
		Matcher matcher = PAT_FNOTE.matcher(Result);
		if (matcher.find()) {
			String Match = matcher.group(0);
			String Body = matcher.group(1);

			Result = Result
					.replace(
							Match,"<font color='#119911'>" + Body
									+ "</font>");
		}

		return Result;
	}

	/**
	 * Deletes the Arabic short vowels, sukun, shadda and tanween marks, plus '~'. Each symbol is
	 * passed to replaceAll as a regex, and none is a metacharacter, so each matches literally.
	 */
	public static String removeTashkeel(String Input) {
		String Result = Input;
		String[] symbols = { "\u064f", "\u0652", "\u064e", "\u0650", "~", "\u0651", "\u064b", "\u064d", "\u064c" };
		String toSearch = "";
		boolean has;
		for (int index = 0; index < symbols.length; index++) {
			toSearch = symbols[index];
			has = Result.contains(toSearch);
			if (has) {
				Result = Result.replaceAll(toSearch, "");
			}
		}
		String patternString = "[" + "(\u064f \u0652 \u064e \u0650 \u0651 ~ \u064b \u064d \u064c)" + "]";
		Pattern pat = Pattern.compile(patternString, Pattern.DOTALL);
		Matcher matcher = pat.matcher(Result);
		while (matcher.find()) {
			String str = matcher.replaceAll("");
		}
		return Result;
	}

	/**
	 * Hadith HTML. Unlike getData, it keeps the whole text instead of extracting <1> segments and
	 * colours every term tag <2> to <7>. Glossed words become coloured text without a link, and
	 * margin-note markers become an empty green font followed by </strong>.
	 */
	public static String parseHaidth(String data) {
		String Main = data.replace("\n", "<br/>");
		// idx pairs each tag with the font at the same index. For example, idx 0 turns <2> into
		// the first AzkarColors entry and </2> into </font>.
		for (int idx = 0; idx < AzkarTermsOpenings.length; idx++) {
			Pattern PAT_TAG = Pattern.compile(AzkarTermsOpenings[idx],
					Pattern.DOTALL);
			Matcher matcher = PAT_TAG.matcher(Main);

			while (matcher.find()) {
				Main = Main.replace(AzkarTermsOpenings[idx], AzkarColors[idx]);
				matcher = PAT_TAG.matcher(Main);
			}

			Pattern PAT_CLOSE_TAG = Pattern.compile(AzkarTermsClses[idx],
					Pattern.DOTALL);
			matcher = PAT_CLOSE_TAG.matcher(Main);

			while (matcher.find()) {
				Main = Main.replace(AzkarTermsClses[idx], CloseTag);
				matcher = PAT_CLOSE_TAG.matcher(Main);
			}
		}

		Pattern PAT_GHRAB = Pattern.compile(GharebTag, Pattern.DOTALL);
		Matcher matcher = PAT_GHRAB.matcher(Main);

		while (matcher.find()) {
			String Tag = matcher.group(0);
			String Num = matcher.group(1);
			String Word = matcher.group(2);
			String Replace = "<font color='#999911'>" + Word + CloseTag;
			Main = Main.replace(Tag, Replace);
			matcher = PAT_GHRAB.matcher(Main);
		}

		Pattern PAT_CLOSE_GHRAB = Pattern.compile(GharebCloseTag,
				Pattern.DOTALL);
		matcher = PAT_CLOSE_GHRAB.matcher(Main);

		while (matcher.find()) {
			Main = Main.replace(GharebCloseTag, CloseTag);
			matcher = PAT_CLOSE_GHRAB.matcher(Main);
		}

		Pattern PAT_HAMSH = Pattern.compile(HamshTag, Pattern.DOTALL);
		matcher = PAT_HAMSH.matcher(Main);

		while (matcher.find()) {
			String Tag = matcher.group(0);
			String Num = matcher.group(1);
			String Replace = "<font color='#119911'></font></strong>";
			Main = Main.replace(Tag, Replace);
			matcher = PAT_HAMSH.matcher(Main);
		}
		return Main;

	}

	/**
	 * Wraps search hits in a span. Regex metacharacters in Utility.Searchword are matched
	 * literally.
	 */
	public static String getMatchedSearchText(String Result)
	{	
		String searchQuery = Utility.Searchword;
		char[] sw= searchQuery.toCharArray();
		String searchQuerynew="";
		// allow optional diacritics after every character
		for(int i=0;i<sw.length;i++)
		{ 			
			// Characters that are neither letters nor digits get a backslash so they match
			// literally, while letters stay bare. Each character is followed by an optional run of
			// diacritics. Example: "ab" becomes "a[marks]*b[marks]*".
			searchQuerynew+=(Character.isLetterOrDigit(sw[i]) ? "" : "\\")+sw[i]+"[\u064e\u064b\u064f\u064c\u0650\u064d\u0652\u0651]*";
		}
		searchQuery=searchQuerynew;
		// Each plain letter is then widened into a class of its written variants, so alef also
		// matches alef with hamza or madda. Neither the diacritic classes nor the classes added
		// earlier contain a letter that a later step searches for, so only the search letters
		// change.
		String alef="\u0627";
		String alefForms="[\u0623\u0622\u0625\u0627]";
		Matcher letterMatcher;
		Pattern letterPattern = Pattern.compile(alef);
		letterMatcher = letterPattern.matcher(searchQuery);
		while(letterMatcher.find())
		{
			searchQuery= letterMatcher.replaceAll(alefForms);
		}
		String hamza= "\u0621";
		String hamzaForms="[\u0626\u0621\u0624\u0621]";
		letterPattern = Pattern.compile(hamza);
		letterMatcher = letterPattern.matcher(searchQuery);
		while(letterMatcher.find())
		{
			searchQuery= letterMatcher.replaceAll(hamzaForms);
		}	
		// Yaa also matches alef maqsura, and haa below also matches taa marbuta.
		String yaa= "\u064A";
		String yaaForms="[\u0649\u064a]";
		letterPattern = Pattern.compile(yaa);
		letterMatcher = letterPattern.matcher(searchQuery);
		while(letterMatcher.find())
		{
			searchQuery= letterMatcher.replaceAll(yaaForms);
		}	
		String haa= "\u0647";
		String haaForms="[\u0629\u0647]";
		letterPattern = Pattern.compile(haa);
		letterMatcher = letterPattern.matcher(searchQuery);
		while(letterMatcher.find())
		{
			searchQuery= letterMatcher.replaceAll(haaForms);
		}	

		Pattern pattern;
		// In Java, \d matches only ASCII digits, so a search in Arabic-Indic digits takes the text
		// branch. The lookahead rejects a hit followed by a run without '<' up to '>'. Example: in
		// "<F12>12", only the second 12 matches.
		if (Utility.Searchword.matches("\\d+")) {

			// numeric search: match only the digits themselves, outside the tags
			pattern = Pattern.compile(searchQuery + "(?![^<>]*>)");

		} else {

			// text search: highlight the whole surrounding word
			pattern = Pattern.compile("\\S*" + searchQuery + "\\S*");
		}

		// replaceAll wraps every hit, and $0 keeps the matched text. When nothing matches, Result
		// comes back unchanged.
		Matcher matcher = pattern.matcher(Result);
		if (matcher.find()) 
		{
			try
			{

				matcher.group(0);
				Result = matcher.replaceAll("<span id='spanid' style='color:#ECBB5F'>$0</span>");

			}
			catch(java.lang.IllegalStateException ex)
			{
				Log.d("Error : ",ex.getMessage());		
			}
		}
		return Result;
	}

	/**
	 * Plain text of a hadith. Segments are joined without a separator, all term tags are removed,
	 * glossed words keep their text, and each margin-note marker is replaced by its number, so
	 * "<F3>" becomes "3". <br/> breaks and <FN> footnotes remain.
	 */
	public static String pureHaidth(String data) {

		String Result = "";
		Pattern MAIN_PATTERN = Pattern.compile(ExtractTagString,
				Pattern.DOTALL);
		data = data.replace("\n", "<br/>");
		
		
		Matcher matcher = MAIN_PATTERN.matcher(data);
		
		
		while (matcher.find()) {
			String match = matcher.group(0);
			String Main = matcher.group(1);
			Result += Main;
			data = data.replace(match, "");
			matcher = MAIN_PATTERN.matcher(data);
		}

		for (int idx = 0; idx < AzkarTermsOpenings.length; idx++) {
			Pattern PAT_TAG = Pattern.compile(AzkarTermsOpenings[idx],
					Pattern.DOTALL);
			Matcher matcher_text = PAT_TAG.matcher(Result);

			while (matcher_text.find()) {
				Result = Result.replace(AzkarTermsOpenings[idx], "");
				matcher_text = PAT_TAG.matcher(Result);
			}

			Pattern PAT_CLOSE_TAG = Pattern.compile(AzkarTermsClses[idx],
					Pattern.DOTALL);
			matcher_text = PAT_CLOSE_TAG.matcher(Result);

			while (matcher_text.find()) {
				Result = Result.replace(AzkarTermsClses[idx], "");
				matcher_text = PAT_CLOSE_TAG.matcher(Result);
			}
		}

		Pattern PAT_GHRAB = Pattern.compile(GharebTag, Pattern.DOTALL);
		Matcher matcher_text = PAT_GHRAB.matcher(Result);

		while (matcher_text.find()) {
			String Tag = matcher_text.group(0);
			String Num = matcher_text.group(1);
			String Word = matcher_text.group(2);
			Result = Result.replace(Tag, Word);
			matcher_text = PAT_GHRAB.matcher(Result);
		}

		Pattern PAT_CLOSE_GHRAB = Pattern.compile(GharebCloseTag,
				Pattern.DOTALL);
		matcher_text = PAT_CLOSE_GHRAB.matcher(Result);

		while (matcher_text.find()) {
			Result = Result.replace(GharebCloseTag, "");
			matcher_text = PAT_CLOSE_GHRAB.matcher(Result);
		}

		Pattern PAT_HAMSH = Pattern.compile(HamshTag, Pattern.DOTALL);
		matcher_text = PAT_HAMSH.matcher(Result);

		while (matcher_text.find()) {
			String Tag = matcher_text.group(0);
			String Num = matcher_text.group(1);
			Result = Result.replace(Tag, Num);
			matcher_text = PAT_HAMSH.matcher(Result);
		}
		return Result;
	}

	/**
	 * Deletes every <2>…<7> opening and closing tag and keeps the enclosed text. Other markup is
	 * untouched.
	 */
	private static String removeTags(String Body) {
		String Result = Body;
		for (int idx = 0; idx < AzkarTermsOpenings.length; idx++) {
			Pattern PAT_TAG = Pattern.compile(AzkarTermsOpenings[idx],
					Pattern.DOTALL);
			Matcher matcher = PAT_TAG.matcher(Result);

			while (matcher.find()) {
				Result = Result.replace(AzkarTermsOpenings[idx], "");
				matcher = PAT_TAG.matcher(Result);
			}

			Pattern PAT_CLOSE_TAG = Pattern.compile(AzkarTermsClses[idx],
					Pattern.DOTALL);
			matcher = PAT_CLOSE_TAG.matcher(Result);

			while (matcher.find()) {
				Result = Result.replace(AzkarTermsClses[idx], "");
				matcher = PAT_CLOSE_TAG.matcher(Result);
			}
		}
		return Result;
	}

	/**
	 * Deletes each footnote together with its body. Example: "a<FN>1</FN>b" gives "ab".
	 */
	public static String removeFoteNoteNo(String Body) {
		String Result = Body;
		Pattern PAT_FNOTE = Pattern.compile(FNoteTag, Pattern.DOTALL);
		Matcher matcher = PAT_FNOTE.matcher(Result);
		while (matcher.find()) {
			String Match = matcher.group(0);
			Result = Result.replace(Match, "");
			matcher = PAT_FNOTE.matcher(Result);
		}
		return Result;
	}

}
