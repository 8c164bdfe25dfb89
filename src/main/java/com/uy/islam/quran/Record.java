/*
 * Maps a position y along a span of the given length to a level from 2 to 10. Near either end the
 * level is higher, dropping one per tenth of the outer quarter. The middle half returns 2.
 */
package com.uy.islam.quran;

public class Record {
	//获取pos的方法：前后四分之一区间内按离两端的远近映射为10到3，其余为2
	public int getDegrees(float y,float length){
		int pos = 2;//标记第几个位置
		float step_size = length/4;
		float temp_y = 3 * length/4;
		if(y < step_size  / 10) {
			pos = 10;
		} else if(y < step_size / 5){
			pos = 9;
		} else if(y < step_size * 3 / 10){
			pos = 8;
		} else if(y < step_size * 2 / 5){
			pos = 7;
		} else if(y < step_size * 5 / 10){
			pos = 6;
		} else if(y < step_size * 3 / 5){
			pos = 5;
		} else if(y < step_size * 7 / 10){
			pos = 4;
		} else if(y < step_size * 4 / 5){
			pos = 3;
		} else if(y < step_size * 9 / 10){
			pos = 2;
		} else if (y < step_size){
			pos = 2;
		} else if((y - temp_y) > step_size * 9/10){
			pos = 10;
		} else if((y - temp_y) > step_size * 4/5){
			pos = 9;
		} else if((y - temp_y) > step_size * 7/10){
			pos = 8;
		} else if((y - temp_y) > step_size * 3/5){
			pos = 7;
		} else if((y - temp_y) > step_size * 5/10){
			pos = 6;
		} else if((y - temp_y) > step_size * 2/5){
			pos = 5;
		} else if((y - temp_y) > step_size * 3/10){
			pos = 4;
		} else if((y - temp_y) > step_size / 5){
			pos = 3;
		} else if((y - temp_y) > step_size / 10){
			pos = 2;
		} else {
			pos = 2;
		}
		return pos;
	}
}
