/*
 * Formats and converts times kept as strings. Most helpers take Unix seconds; formatMinutes takes
 * milliseconds, and parseTimestamp goes the other way, from a date string to seconds. Seconds
 * inputs pass through int, so they must be numeric and within int range, or a
 * NumberFormatException is thrown.
 */
package com.solmevia.smpleoperation.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class TimeUtil {
	/**
	 * Two spaces separate the date and time here, unlike the single space used by the other
	 * formatters.
	 */
	public static String now() {
		return new SimpleDateFormat("yyyy/MM/dd  HH:mm").format(new Date())
				.toString();
	}
	
	public static String formatRelativeTime(String timestamp)
	{			
		StringBuffer sb = new StringBuffer();
		Long seconds = Long.parseLong(timestamp);
		// nowTime is the number of milliseconds elapsed since the given seconds timestamp.
		long nowTime = System.currentTimeMillis() - seconds* 1000;
		
		// The integer division already rounds down, so secondC is whole elapsed seconds.
		long secondC = (long) Math.ceil(( nowTime / 1000 ));
		
		long minC = (long) Math.ceil((nowTime / 60 / 1000.0f));
		
		long hourC = (long) Math.ceil((nowTime / 60 / 60 / 1000.0f));
		
		long dayC = (long) Math.ceil((nowTime / 24/ 60 / 60 / 1000.0f));

	
		// The largest unit whose rounded-up count exceeds one is used. For example, 90 s ago gives
		// secondC 90, minC ceil(1.5) = 2, hourC 1 and dayC 1, so the minute branch appends 2.
		// Within one second, or for a future timestamp, every count is at most 1 and the fixed
		// literal is returned.
		if(dayC - 1 > 0){
			sb.append(dayC + "");
		}else if(hourC -1 > 0){
			// hourC reaches 24 only for 23 to 24 hours elapsed, because dayC stays 1 up to a full
			// day; that case appends no digits.
			if(hourC >= 24){
				sb.append("");	
			}else{
				sb.append(hourC + "");
			}				
		}else if(minC -1 > 0){
			if(minC == 60){
				sb.append("");
			}else
				sb.append(minC + "");
		}else if(secondC - 1 > 0){
			if(secondC == 60){
				sb.append("");
			}else{
				sb.append(secondC + "");
			}				
		}else{
			sb.append("刚刚");
		}
		
		if(!sb.toString().equals("刚刚")){
			sb.append("");
		}
			
		return  sb.toString();
	}	

	/** The years of a date wheel: 2008 through two years after the current one. */
	public static int[] wheelYears() {
		int[] years = new int[Calendar.getInstance().get(Calendar.YEAR) + 3 - 2008];
		for (int i = 0; i < years.length; i++) {
			years[i] = 2008 + i;
		}
		return years;
	}

	/** February's days in the given year: 29 in a leap year, else 28. */
	public static int daysInFebruary(int year) {
		return new GregorianCalendar().isLeapYear(year) ? 29 : 28;
	}

	public static String yesterday()
	{
		// Keeps the first ten digits of the millisecond count, which for a 13-digit value are the
		// whole seconds.
		String nowMillis = System.currentTimeMillis() + "";
		if(nowMillis.length() > 10)
		{
			nowMillis = nowMillis.substring(0,10);
		}
		// Subtracts 86400 seconds, one day, before formatting.
		String yesterday = (Integer.valueOf(nowMillis) - 86400) +"";
		SimpleDateFormat sdr = new SimpleDateFormat("yyyy/MM/dd HH:mm");
		int i = Integer.parseInt(new Long(yesterday) +"");
		// Multiplying by 1000L turns the seconds into long milliseconds without int overflow.
		String nowLong = sdr.format(new Date(i * 1000L));
		return nowLong;
	}	
	/**
	 * Appends the current second to a "yyyy/MM/dd HH:mm" date and returns
	 * its Unix timestamp in seconds, or null if it cannot be parsed.
	 * @param date
	 * @return
	 */
	public static String parseTimestamp(String date) {
		Calendar mCalendar = Calendar.getInstance();
		// The current second is appended without zero padding, for example ":7".
		date += ":" + mCalendar.get(Calendar.SECOND);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss",
				Locale.CHINA);

		try {
			Date d = sdf.parse(date);
			// The first ten digits of the millisecond string are the seconds when the value has 13
			// digits.
			return String.valueOf(d.getTime()).substring(0, 10);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * timestamp--date
	 * 
	 * @param strDate
	 * @return
	 */
	public static String formatTimestamp(String strDate) {
		SimpleDateFormat sdr = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		// Round-trips through Long into int, so a value outside int range throws
		// NumberFormatException.
		int i = Integer.parseInt(new Long(strDate) + "");
		String date = sdr.format(new Date(i * 1000L));
		return date;
	}
	/**
	 * The minute ("mm") of a timestamp in seconds.
	 * @param strDate
	 * @return
	 */
	public static String formatTimestampMinute(String strDate) {
		SimpleDateFormat sdr = new SimpleDateFormat("mm");
		int i = Integer.parseInt(
				new Long(strDate) + "");
		String date = sdr.format(new Date(i * 1000L));
		return date;
	}
	
	public static String formatMinutes(String strDate) {
		Long timestamp = Long.parseLong(strDate);
		// Takes milliseconds, not seconds as formatTimestampMinute does.
		Date date=new Date(timestamp);
		SimpleDateFormat format=new SimpleDateFormat("mm");
		return format.format(date);
	}
}
