/*
 * Formats, parses and compares dates and times in the device's default time zone and locale, and
 * builds relative Chinese labels such as today, yesterday and "n minutes ago". Most wrappers pick
 * a pattern and pass it to the shared formatter, which is locked for each apply-pattern-then-use
 * step. Other methods build their own SimpleDateFormat per call, so they never touch the shared
 * one. Inputs differ in unit: some methods take Unix seconds, others milliseconds, and the
 * string-timestamp methods decide by length.
 */
package com.hz.aoe.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {
	public final static String SHORT_FORMAT = "yyyy-MM-dd";
	/**
	 * Milliseconds in one day: 86,400,000, which still fits in an int.
	 */
	public static final int DAYTIME = 1000 * 60 * 60 * 24;
	private final static String TAG = "TimeUtils";
	private final static String LONG_FORMAT = "yyyy-MM-dd HH:mm:ss";
	private final static String LONGEST_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
	private final static String TIME_FORMAT = "HH:mm:ss";
	private final static String TIME_SHORT_FORMAT="HH:mm";
	private final static String TIME_DAY_FORMAT = "MM-dd HH:mm";
	
	/**
	 * Shared by the pattern-switching methods below. Every use sets its pattern and formats or
	 * parses inside one synchronized block, because SimpleDateFormat keeps mutable state and
	 * another thread could change the pattern between the two calls.
	 */
	private static final SimpleDateFormat formatter = new SimpleDateFormat();
	
	/**
	 * 获取明天凌晨一点 millis值
	 */
	public static Long getMillisNextEarlyMorning(){
		// Result is tomorrow at 01:00:01.000 local time, because the second is set to 1 and the
		// millisecond to 0.
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DAY_OF_YEAR, 1);
		cal.set(Calendar.HOUR_OF_DAY, 1);
		cal.set(Calendar.SECOND, 1);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTimeInMillis();
	}
	
	public static Date getNowDateLongest(){
		return getNowDate(LONGEST_FORMAT);
	}
	
	public static Date getNowDate(){
		return getNowDate(LONG_FORMAT);
	}
	
	public static Date getNowDateShort(){
		return getNowDate(SHORT_FORMAT);
	}
	
	public static Date getNowTimeShort(){
		return getNowDate(TIME_FORMAT);
	}
	
	/**
	 * Formatting and then parsing back drops every field the pattern lacks. SHORT_FORMAT gives
	 * today's midnight, and TIME_FORMAT gives today's clock time on 1970-01-01, since
	 * SimpleDateFormat uses that date for missing date fields.
	 */
	public static Date getNowDate(String format){
		Date currentTime = new Date();
		synchronized (formatter) {
			formatter.applyPattern(format);
			String dateString = formatter.format(currentTime);
			return formatter.parse(dateString, new ParsePosition(0));
		}
	}
	
	public static String getStringDateLongest(){
		return getStringDate(LONGEST_FORMAT);
	}
	
	public static String getStringDate(){
		return getStringDate(LONG_FORMAT);
	}
	
	public static String getStringDateShort(){
		return getStringDate(SHORT_FORMAT);
	}
	
	public static String getTimeShort(){
		return getStringDate(TIME_FORMAT);
	}
	
	/**
	 * Milliseconds since local midnight at whole-second precision, read from the "HH:mm:ss" text;
	 * 13:05:09 gives 13*3600000 + 5*60000 + 9000 = 47,109,000.
	 */
	public static long getCurrentMillsTime(){
		String date = getTimeShort();
		int hour = Integer.parseInt(date.substring(0,2));
		int minute = Integer.parseInt(date.substring(3,5));
		int second = Integer.parseInt(date.substring(6,8));
		return (hour*3600 *1000)+(minute*60 *1000)+second*1000;
	}
	
	public static String getStringDate(String format){
		Date currentTime = new Date();
		synchronized (formatter) {
			formatter.applyPattern(format);
			return formatter.format(currentTime);
		}
	}

	public static Date strToLongDateLongest(String strDate) {
		return strToDate(strDate, LONGEST_FORMAT);
	}
	
	public static Date strToLongDate(String strDate) {
		return strToDate(strDate, LONG_FORMAT);
	}

	public static String strToLongData(String strDate) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.getDefault());
		// A 13-character string is taken as milliseconds and anything else as seconds;
		// "1460986410" has 10 characters and is multiplied by 1000. DateFormat.format accepts the
		// boxed Long as epoch milliseconds.
		if (strDate.length() == 13) {
			return formatter.format(Long.parseLong(strDate));
		} else {
			return formatter.format(new Date(Long.parseLong(strDate) * 1000L));
		}
	}


	public static String strToLongData3(String strDate) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss",Locale.getDefault());
		if (strDate.length() == 13) {
			return formatter.format(Long.valueOf(strDate));
		} else {
			return formatter.format(new Date(Long.valueOf(strDate) * 1000L));
		}
	}

	public static String strToLongData2(String strDate) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd",Locale.getDefault());
		if (strDate.length() == 13) {
			return formatter.format(Long.valueOf(strDate));
		} else {
			return formatter.format(new Date(Long.valueOf(strDate) * 1000L));
		}
	}
	/**
	 * 时间戳转时间格式
	 */
	public static String strToLongDataByFormat(String strDate,String format) {
		SimpleDateFormat formatter = new SimpleDateFormat(format,Locale.getDefault());
		if (strDate.length() == 13) {
			return formatter.format(Long.valueOf(strDate));
		} else {
			return formatter.format(new Date(Long.valueOf(strDate) * 1000L));
		}
	}

	public static String strToLongData4(String strDate) {
		SimpleDateFormat formatter = new SimpleDateFormat(TIME_SHORT_FORMAT,Locale.getDefault());
		if (strDate.length() == 13) {
			return formatter.format(Long.valueOf(strDate));
		} else {
			return formatter.format(new Date(Long.valueOf(strDate) * 1000L));
		}
	}

	
	public static Date strToShortDate(String strDate) {
		return strToDate(strDate, SHORT_FORMAT);
	}
	
	public static Date strToTimeDate(String strDate) {
		return strToDate(strDate, TIME_FORMAT);
	}
	
	public static Date strTimeMoreShort(String strDate){
		return strToDate(strDate, TIME_SHORT_FORMAT);
	}
	
	/**
	 * This parse overload returns null instead of throwing when the text does not match, so
	 * callers must handle null.
	 */
	public static Date strToDate(String strDate, String format) {
		synchronized (formatter) {
			formatter.applyPattern(format);
			ParsePosition pos = new ParsePosition(0);
			return formatter.parse(strDate, pos);
		}
	}
	
	/**
	 * 获取当前时间的毫秒数
	 */
	public static long getCurrentMillisecond(){
		// Formats now at whole-second precision and parses it back, which drops the milliseconds;
		// returns 0 if that parse fails.
		long mills =0;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
		String aa = sdf.format(new Date(System.currentTimeMillis()));
		try {
			Date date = sdf.parse(aa);
			mills = date.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return mills;
	}
	
	public static String dateToLongestStr(Date dateDate) {
		return dateToStr(dateDate, LONGEST_FORMAT);
	}
	
	public static String dateToLongStr(Date dateDate) {
		return dateToStr(dateDate, LONG_FORMAT);
	}
	
	public static String dateToShortStr(Date dateDate) {
		return dateToStr(dateDate, SHORT_FORMAT);
	}
	
	public static String dateToTimeStr(Date dateDate) {
		return dateToStr(dateDate, TIME_FORMAT);
	}
	
	public static String dateToStr(Date dateDate, String format){
		synchronized (formatter) {
			formatter.applyPattern(format);
			return formatter.format(dateDate);
		}
	}
	
	public static String LongToStr(long date,String simpleFormat) {
		synchronized (formatter) {
			formatter.applyPattern(simpleFormat);
			return formatter.format(new Date(date));
		}
	}
	
	public static String getWeekOfDate(Context context) {
		String[] weekDaysName ;
		Date date = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), so subtracting one gives an index 0..6 into
		// the name arrays.
		int intWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		if (intWeek < 0) {
			intWeek = 0; 
		}
		Resources res=context.getResources();
		Configuration config=res.getConfiguration();
		// Only zh_CN and zh_TW match here; every other locale, plain "zh" included, gets English
		// names.
		if (config.locale.equals(Locale.CHINA) || config.locale.equals(Locale.TRADITIONAL_CHINESE)) {
			weekDaysName = new String[] { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
		}else{
			weekDaysName = new String[]{"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};	
		}
		return weekDaysName[intWeek];
	}
	
	public static String getMonth(Context context) {
		int[] dates = getDate();
		Resources res = context.getResources();
		Configuration config = res.getConfiguration();
		String month="";
		String[] monthNames=null;
		if (config.locale.equals(Locale.CHINA) || config.locale.equals(Locale.TRADITIONAL_CHINESE)) {
			month = String.valueOf(dates[1]) + "月";
		} else {
			monthNames = new String[] { "January", "February", "March", "April","May", "June", "July", "August","September", "October", "November", "December" };
			// dates[1] is 1-based, so December (12) reads monthNames[11].
			month = String.valueOf(monthNames[dates[1] - 1]);
		}
		return month;
	}
	
	
	public static int[] getDate() {
		// Holds year, month 1..12 and day of month, in that order.
		int[]dates=new int[3];
		Calendar calendar = Calendar.getInstance();
		dates[0]=calendar.get(Calendar.YEAR);
		dates[1]=calendar.get(Calendar.MONTH)+1;
		dates[2]=calendar.get(Calendar.DAY_OF_MONTH);
		return dates;
	}
	
	
	/**
	 * 时间戳转换成时间格式2016-04-18 21:33:30
	 */
	public static String longToTime(long second){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault());
		return sdf.format(new Date(second));
	}
	
	/**
	 * 时间戳转换成时间格式04-18 21:33
	 */
	public static String longToTime2(long second){
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm",Locale.getDefault());
		return sdf.format(new Date(second));
	}
	/**
	 * 时间戳转换成时间格式04-18 14:33:33
	 */
	public static String longToTime4(long second){
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss",Locale.getDefault());
		return sdf.format(new Date(second));
	}
	
	/**
	 * 时间戳转换成两行的时间格式: 2016-04-18 换行 21:33
	 */
	public static String longToTime5(long second){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
		SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm",Locale.getDefault());
		return sdf.format(new Date(second))+"\n"+sdf1.format(new Date(second));
	}
	
	/**
	 * 时间戳转换成时间格式04-18
	 */
	public static String longToTime3(long second){
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd",Locale.getDefault());
		return sdf.format(new Date(second));
	}


	
	
	/**
	 * 获取当前时间
	 */
	public static String getGelinData(){
		Date date = new Date();
		// Date.toGMTString renders the instant in GMT, not local time.
		return date.toGMTString();
	}
	
	/**
	 * 获取当前10位的时间戳
	 */
	public static long getUnixTimestamp() {
		return System.currentTimeMillis()/ 1000;
	}
	
	/**
	 * Unix时间戳转时间格式 xx:xx
	 */
	public static String unixTime2Date(long unixTime) {
		String pattern = "HH:mm";
		SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
		// Takes Unix seconds, so the value is scaled to milliseconds before formatting.
		return sdf.format(new Date(unixTime * 1000L));
	}
	
	/**
	 * Unix时间戳转时间格式 xxxx.xx.xx
	 */
	public static String unixTime3Date(long unixTime) {
		String pattern = "yyyy.MM.dd";
		SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
		return sdf.format(new Date(unixTime * 1000L));
	}


	
	/**
	 * date is in Unix seconds. The split parts are year, month, day, hour and minute. Only month
	 * and day are compared here; MonthAndDay also compares the year.
	 */
	public static String MonthDay(long date) {
		long currentTime = System.currentTimeMillis() / 1000;
		String dateTime = "";
		String[] broken_time = date(date);
		String[] current_time = date(currentTime);
		if (broken_time.length < 5 || current_time.length < 5)
			return "日期错误";
		int currentDay = Integer.parseInt(current_time[2]);
		int temp = currentDay - Integer.parseInt(broken_time[2]);
		if (current_time[1].equals(broken_time[1]) && temp== 0) {
			dateTime = "今天";
			dateTime += detailTime(Integer.parseInt(broken_time[3]),
					broken_time[4]);
		} else if(current_time[1].equals(broken_time[1]) && (temp==1|| temp==(-27)||temp==(-28)||temp==(-29)||temp==(-30))){
			dateTime = "昨天";
			dateTime += detailTime(Integer.parseInt(broken_time[3]),
					broken_time[4]);
		} else {
			dateTime = broken_time[1] + "月" + broken_time[2] + "日";
			dateTime += detailTime(Integer.parseInt(broken_time[3]),
					broken_time[4]);
		}
		return dateTime;
	}
	
	/**
	 * 获取详细时间
	 */
	public static String detailTime(int hour, String minTime) {
		// hour is bucketed 18-23, 12-17, 6-11, 0-5; the minute stays text so its leading zero
		// survives, e.g. 9 and "05" give "上午 9:05".
		if (hour >= 18)
			return "晚上 " + hour + ":" + minTime;
		else if (hour >= 12)
			return "下午 " + hour + ":" + minTime;
		else if (hour >= 6)
			return "上午 " + hour + ":" + minTime;
		else if (hour >= 0)
			return "凌晨 " + hour + ":" + minTime;
		else
			return "未知时辰";
	}

	public static String detailDate(long lastDate, long date) {
		// Both values are in seconds; equal quotients by 60 mean the same minute bucket, e.g. 120
		// and 150 both give 2, so an empty label is returned. A lastDate of 0 always gets a label.
		boolean isHurry = ((date / 60) == (lastDate / 60)) ? true : false;
		if (lastDate == 0 || !isHurry) {
			return MonthDay(date);
		}
		return "";
	}

	public static String[] date(long date) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm",Locale.getDefault());
		String time = formatter.format(new Date(date * 1000L));
		// Five parts come back, indexed 0 year to 4 minute; MonthDay and MonthAndDay reject fewer.
		return time.split("-");
	}

	
	
	/**
	 * Both values are epoch milliseconds compared by local calendar date, not by elapsed time.
	 */
	public static boolean atSameDay(long lastDate, long date) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
		String dateKey = formatter.format(new Date(lastDate));
		String dateKey1 = formatter.format(new Date(date));
		return dateKey.equals(dateKey1);
	}

	public static boolean after24Hour(long value) {
		return (System.currentTimeMillis() - value > (24 * 3600 * 1000));
	}
	
	public static boolean after2Hour(long value) {
		return (System.currentTimeMillis() - value > (2 * 3600 * 1000));
	}
	
	public static String getWeekDayString(long value){
		String[] weekDaysName = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date(value));
		int intWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		// Chinese names only, whatever the device locale.
		return weekDaysName[intWeek];
	}
	
	/**
	 * 把json中的时间转化成真正的时间戳
	 * @param value json中的时间格式时间戳字符串
	 */
	public static long getJson2Date(String value){
		// For "/Date(1460986410000+0800)\" the stripping leaves "1460986410000+0800", and the
		// digits before '+' give 1460986410000. Text without '+' or with unparsable digits gives
		// 0.
		value = value.replace("/Date(", "");
		value = value.replace(")\\", "");
    	if (value.contains("+")) {
            try{
                return Long.parseLong(value.substring(0,value.indexOf("+")));
            }catch(Exception e){
            	e.printStackTrace();
            }
        }
    	return 0;
	}
	
	public static int getCurrentMonthDay() {
		Calendar a = Calendar.getInstance();
		a.set(Calendar.DATE, 1);// 把日期设置为当月第一天
		// roll changes only the day field and wraps inside the month, so day 1 minus one becomes
		// the month's last day without moving the month.
		a.roll(Calendar.DATE, -1);// 日期回滚一天，也就是最后一天
		return a.get(Calendar.DATE);
	}
	
	public static int getDaysByYearMonth(int year, int month) {      
        Calendar a = Calendar.getInstance();      
        a.set(Calendar.YEAR, year);      
        // month is 1-based here; (2016, 2) becomes February 1 and rolls to 29.
        a.set(Calendar.MONTH, month - 1);      
        a.set(Calendar.DATE, 1);      
        a.roll(Calendar.DATE, -1);      
        return a.get(Calendar.DATE);
    }
	
	/**obtain string
     * switch string date into "几秒前" "几分钟前" "几小时前"
     * @param mString the date for switching [String]
     */
    public static String stringToTime(String mString) {
    	Calendar calendar = Calendar.getInstance();
		int cur_day = calendar.get(Calendar.DAY_OF_MONTH);
		int cur_year = calendar.get(Calendar.YEAR);
		long cur_time = calendar.getTimeInMillis();
		// The text carries only month, day, hour and minute, so the parsed year is 1970 until it
		// is replaced on the next line.
		calendar.setTime(strToDate(mString, TIME_DAY_FORMAT));
		// the text has no year: it is a date of this year
		calendar.set(Calendar.YEAR, cur_year);
		long time=(cur_time-calendar.getTimeInMillis())/1000;
		StringBuilder sb = new StringBuilder();
		// Elapsed seconds choose the label: 1-59 seconds, minutes under an hour, hours under a
		// day, then 24-48 hours yesterday and 48-72 hours the day before. Three days or more, zero
		// or a future time show "MM-dd HH:mm". 7200 seconds gives "2小时前".
		if(time>0 && time< 60){
			return sb.append(time+"秒前").toString();
		}else if(time>=60 && time<3600){
			return sb.append(time/60+"分钟前").toString();
		}else if(time>=3600 && time<86400){
			return sb.append(time/3600+"小时前").toString();
		}else if(time>=86400 && time<86400*2){
			return sb.append("昨天").toString();
		}else if(time>=86400*2&& time< 3600*24*3){
			return sb.append("前天").toString();
		}else if(time>=3600*24*3){
			return longToTime2(calendar.getTimeInMillis());
		}else{
			return longToTime2(calendar.getTimeInMillis());
		}
    }
    
    
    /**
     * switch string date into "几秒前" "几分钟前" "几小时前"
     * @param mString the date for switching [long]
     */
    public static String longTimeToString(long mString) {
    	Calendar calendar = Calendar.getInstance();
		int cur_day = calendar.get(Calendar.DAY_OF_MONTH);
		long cur_time = calendar.getTimeInMillis();
		calendar.setTime(new Date(mString));
		// Same buckets as stringToTime, but the input is epoch milliseconds.
		long time=(cur_time-calendar.getTimeInMillis())/1000;
		StringBuilder sb = new StringBuilder();
		if(time>0 && time<60){
			return sb.append(time+"秒前").toString();
		}else if(time>=60 && time<3600){
			return sb.append(time/60+"分钟前").toString();
		}else if(time>=3600 && time<86400){
			return sb.append(time/3600+"小时前").toString();
		}else if(time>=86400 && time<86400*2){
			return sb.append("昨天").toString();
		}else if(time>=86400*2&& time< 3600*24*3){
			return sb.append("前天").toString();
		}else if(time>=3600*24*3){
			return longToTime2(mString);
		}else{
			return longToTime2(mString);
		}
    }
    
    public static String MonthAndDay(long date) {
		long currentTime = System.currentTimeMillis() / 1000;
		String dateTime = "";
		// The input is in milliseconds, while date() expects seconds.
		String[] broken_time = date((date/1000));
		String[] current_time = date(currentTime);
		if (broken_time.length < 5 || current_time.length < 5)
			return "日期错误";
		int currentDay = Integer.parseInt(current_time[2]);
		int temp = currentDay - Integer.parseInt(broken_time[2]);
		// Gives today or yesterday when the year and month match, otherwise "MM-dd".
		if (current_time[1].equals(broken_time[1]) && temp== 0 && current_time[0].equals(broken_time[0]) ) {
			dateTime = "今天";
		} else if(current_time[0].equals(broken_time[0])&& current_time[1].equals(broken_time[1]) && (temp==1|| temp==(-27)||temp==(-28)||temp==(-29)||temp==(-30))){
			dateTime = "昨天";
		} else {
			dateTime = broken_time[1] + "-" + broken_time[2];
		}
		return dateTime;
	}
    
    /**
     * Convert the date string to the time stamp (10 digits)
     */
	public static long date2TimeStamp(String time, String formatTime){
        try {
        	SimpleDateFormat sdf = new SimpleDateFormat(formatTime);
            // Returns Unix seconds; any failure, including a pattern or text mismatch, gives 0.
            return  sdf.parse(time).getTime()/1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
	
	/**
	 * To judge whether it is the same day 
	 */
	public static boolean isSameDay(long offset, long what, TimeZone timeZone) {
		long MILLIS_PER_DAY = 24 * 60 * 60 * 1000;
		long span = offset - what;
		// Times a full day or more apart are rejected at once; otherwise both are turned into
		// local day numbers and compared.
		if(span< MILLIS_PER_DAY &&  span> -MILLIS_PER_DAY){
			long day1 = millis2Days(offset, timeZone);
	        long day2 = millis2Days(what, timeZone);
	        return (day1 == day2);
		}
		return false;
    }

	private static long millis2Days(long millis, TimeZone timeZone) {
        int MILLIS_PER_DAY = 24 * 60 * 60 * 1000;
        // Adding the zone offset turns UTC milliseconds into local wall-clock time before dividing
        // into days; in GMT+8, 16:30 UTC lands on the next local day.
        return (millis + timeZone.getOffset(millis)) / MILLIS_PER_DAY;
	}

	/**
	 * gain Hour minute second
	 */
	public static String getHour_min_second(long time){
		long temp = 0;
		String timeStr="00:00:00";
		// Non-positive input keeps "00:00:00".
		if (time > 0) {
			long hh = time / 60 / 60 / 1000;
			temp = time - hh * 60 * 60 * 1000;

			long mm = temp / 60 / 1000;
			temp = temp - mm * 60 * 1000;


			long ss = temp / 1000;
			temp = temp - ss * 1000;
			long ms = temp / 100;
			// One second is subtracted, borrowing from minutes and hours: 3,600,000 ms gives
			// "00:59:59" and 90,500 ms gives "00:01:29". Hours are not capped at two digits.
			ss = ss - 1;
			if (ss < 0) {
				mm = mm - 1;
				if (mm < 0) {
					hh = hh - 1;
					ss = 59;
					mm = 59;
				} else {
					ss = 59;
				}
			}
			if(hh < 10) timeStr = "0"+hh;
			else timeStr = hh+"";
			if(mm < 10) timeStr += ":0"+mm;
			else timeStr += ":"+mm;
			if(ss < 10) timeStr += ":0"+ss;
			else timeStr += ":"+ss;
		}
		return timeStr;
	}

	/**
	 * time format conversion
	 */
    public static String timeChange(String oldDate){
    	SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    	Date date = null;
		try {
			date = sdf1.parse(oldDate);
		} catch (ParseException e) {
			e.printStackTrace();
			// Text that does not match "yyyy-MM-dd HH:mm:ss" is returned unchanged.
			return oldDate;
		}
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    	return sdf.format(date);
    }
    
    public static long  timeDifference(String datetime_old,String datetime_yet){
    	Long time_old_1, time_old_2;
    	long time = 0;
    	SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    	SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    	try {
    		Date date1 = sdf1.parse(datetime_old);
    		Date date2 = sdf2.parse(datetime_yet);
    		time_old_1 = date1.getTime();
    		time_old_2 = date2.getTime();
    		// Milliseconds from datetime_old to datetime_yet, negative if yet is earlier; 0 if
    		// either fails to parse.
    		time = time_old_2-time_old_1;
    	} catch (ParseException e) {
    		e.printStackTrace();
    	}
    	return time;
    }
    
    public static Long getWebsiteDatetime(){
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    	// Formats the GMT+8 wall clock, which stringToLongTime then reads in the default zone. On
    	// a UTC device at 12:00 the text says 20:00, so the result is 8 hours ahead of now; in
    	// GMT+8 it equals now at second precision.
    	sdf.setTimeZone(TimeZone.getTimeZone("GMT+08"));
    	String date=sdf.format(new Date());
    	return stringToLongTime(date);
    }
    
    public static Long stringToLongTime(String str){
    	SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date  = simpleDateFormat.parse(str);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // Unlike the other parsers here, bad input throws instead of returning a default.
            throw new RuntimeException(e);
        }
    }
    
    public static String longToStringTime(long time){
    	long tempDay = 86400000;
		long tempHour = 1000*60*60;
		long tempMinute = 1000*60;
		long day = time/tempDay;
		time = time-day*tempDay;
		long hour = time/tempHour;
		time = time-hour*tempHour;
		long minute = time/tempMinute;
		time = (time-minute*tempMinute)/1000;
		// 90,061,000 ms gives "1天1时1分1秒"; the leftover milliseconds are truncated.
		return day +"天"+ hour +"时"+ minute +"分"+ time +"秒";
    }
}
