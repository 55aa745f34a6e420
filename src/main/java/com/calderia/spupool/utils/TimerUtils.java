/*
 * Turns a count of seconds into a "天/时/分/秒" string and finds the whole-day gap between two
 * "yyyy-MM-dd HH:mm:ss" strings. Both methods are static and keep no state.
 */
package com.calderia.spupool.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimerUtils {
	
	
	/**
	 * 将秒数转换成"X天XX时XX分XX秒"格式
	 */
	public static String getTime(int second) {
		// A count below 10 gets a zero before its single digit. Below 3600, only minutes and
		// seconds are worked out, and the day and hour fields stay fixed.
		if (second < 10) {
			return "0天00时00分0"+second+"秒" ;
		}
		else if (second < 60) {
			return "0天00时00分"+second+"秒" ;
		}
		else if (second < 3600) {
			int min = second/60 ;	//计算分钟
			int sec = second - min*60 ;		//计算整分钟后剩余秒数
			
			if (min < 10) {
				if (sec < 10) {
					return "0天00时0"+min+"分0"+sec+"秒" ;
				}
				else {
					return "0天00时0"+min+"分"+sec+"秒" ;
				}
			}
			else {
				if (sec < 10) {
					return "0天00时"+min+"分0"+sec+"秒" ;
				}
				else {
					return "0天00时"+min+"分"+sec+"秒" ;
				}
			}
		}
		else {
			// Hours, minutes and seconds are each padded to two digits, but the day count is not.
			// For example, 90061 gives day 1, hour 1, minute 1 and second 1, so the result is
			// "1天01时01分01秒".
			int day = second/(3600*24);
			int hour = (second-day*3600*24)/3600;
			int min = (second - hour*3600 - day*3600*24)/60;	//计算分钟
			int sec = second - day*3600*24 - hour*3600 - min*60;		//计算整分钟后剩余秒数
			
			if (hour < 10) {
				if (min < 10) {
					if (sec < 10) {
						return day+"天0"+hour+"时0"+min+"分0"+sec +"秒" ;
					}
					else {
						return day+"天0"+hour+"时0"+min+"分"+sec	 +"秒" ;
					}
				}
				else {
					if (sec < 10) {
						return day+"天0"+hour+"时"+min+"分0"+sec+"秒" ;
					}
					else {
						return day+"天0"+hour+"时"+min+"分"+sec+"秒" ;
					}
				}
			}
			else {
				if (min < 10) {
					if (sec < 10) {
						return day+"天"+hour+"时0"+min+"分0"+sec+"秒" ;
					}
					else {
						return day+"天"+hour+"时0"+min+"分"+sec	 +"秒" ;
					}
				}
				else {
					if (sec < 10) {
						return day+"天"+hour+"时"+min+"分0"+sec +"秒" ;
					}
					else {
						return day+"天"+hour+"时"+min+"分"+sec +"秒" ;
					}
				}
			}	
		}
	}
	
	
	/**
	 * 获取两个日期/时间中间所间隔的天数
	 */
	public static long getTimeDifference(String nowTime,String activationTime) {
		  DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		  long between=0;

			  try {
			  Date begin=df.parse(nowTime);
			  Date end = df.parse(activationTime);
			  // Integer division drops any part of a day. The result is positive when nowTime is
			  // later. If either string fails to parse, the result stays 0.
			  between=(begin.getTime()-end.getTime())/(1000*24*60*60);

			  } catch (Exception e) {
			  }
		return between;
		}
	
	
}
