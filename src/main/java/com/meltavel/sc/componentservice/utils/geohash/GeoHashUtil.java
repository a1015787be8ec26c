/*
 * Encodes a latitude/longitude pair as a Base32 geohash of a given character length with the
 * ch.hsr.geohash library. It also builds the geohashes of a point's cell and its eight neighbours:
 * the cell height and width come from the bit counts, and the point is shifted by one cell in each
 * direction before each of the nine points is encoded.
 */
package com.meltavel.sc.componentservice.utils.geohash;

import ch.hsr.geohash.GeoHash;

import com.meltavel.sc.baselibrary.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class GeoHashUtil {

    /**
     * 获取GeoHash的Base32编码，并打印其二进制表示
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @param length    编码长度
     */
    public static String getGeoHashBase32(double latitude, double longitude, int length) {
        // Besides returning the Base32 string, each call prints the coordinates and the binary
        // form of the hash to standard output.
        GeoHash hash = GeoHash.withCharacterPrecision(latitude, longitude, length);
        String binaryStr = hash.toBinaryString();
        System.out.println("经纬度坐标： (" + latitude + ", " + longitude + ")");
        System.out.println("二进制编码：" + binaryStr);
        return hash.toBase32();
    }

    /**
     * Each character carries 5 bits split between the axes, and latitude gets the smaller half:
     * length 5 gives 25 bits, 12 of them for latitude.
     */
    private static int getLatLength(int length) {
        return 5 * length / 2;
    }

    /**
     * Longitude takes the remaining bits, 5*length/2 rounded up, so length 5 gives 13 and length 6
     * gives 15.
     */
    private static int getLngLength(int length) {
        int length1 = 5 * length / 2;
        if (length % 2 == 0) {
            return length1;
        }
        length1++;

        return length1;
    }

    /**
     * 获取当前GeoHash的值及相邻八个方格的值
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @param length    编码长度
     */
    public static List<String> getGeoHashBase32For9(double latitude, double longitude, int length) {
        List<String> list = new ArrayList<>();

        int latLength = getLatLength(length);
        int lngLength = getLngLength(length);

        // Halving 180 once per latitude bit gives the cell height, e.g. 180/2^12 ≈ 0.044 degrees
        // at length 5; the longitude loop halves 360 the same way.
        double latError = 180;
        for (int i = 0; i < latLength; i++) {
            latError = latError / 2;
        }
        double lngError = 360;
        for (int i = 0; i < lngLength; i++) {
            lngError = lngError / 2;
        }

        // Moving by one full cell reaches the adjacent row or column, so the calls below go south,
        // middle and north rows, each west to east, with the point's own cell fifth.
        double threeLat = latitude - latError;
        double fiveLat = latitude + latError;
        double threeLng = longitude - lngError;
        double fiveLng = longitude + lngError;

        LogUtils.log(length+"leftLat:"+threeLat+"-rightLat:"+fiveLat+"-upLng:"+threeLng+"-downLng:"+fiveLng);
        String s1 = GeoHashUtil.getGeoHashBase32(threeLat, threeLng, length);
        if (s1 != null && !"".equals(s1)) {
            list.add(s1);
        }
        String s2 = GeoHashUtil.getGeoHashBase32(threeLat, longitude, length);
        if (s2 != null && !"".equals(s2)) {
            list.add(s2);
        }
        String s3 = GeoHashUtil.getGeoHashBase32(threeLat, fiveLng, length);
        if (s3 != null && !"".equals(s3)) {
            list.add(s3);
        }
        String s4 = GeoHashUtil.getGeoHashBase32(latitude, threeLng, length);
        if (s4 != null && !"".equals(s4)) {
            list.add(s4);
        }
        String s5 = GeoHashUtil.getGeoHashBase32(latitude, longitude, length);
        if (s5 != null && !"".equals(s5)) {
            list.add(s5);
        }
        String s6 = GeoHashUtil.getGeoHashBase32(latitude, fiveLng, length);
        if (s6 != null && !"".equals(s6)) {
            list.add(s6);
        }
        String s7 = GeoHashUtil.getGeoHashBase32(fiveLat, threeLng, length);
        if (s7 != null && !"".equals(s7)) {
            list.add(s7);
        }
        String s8 = GeoHashUtil.getGeoHashBase32(fiveLat, longitude, length);
        if (s8 != null && !"".equals(s8)) {
            list.add(s8);
        }
        String s9 = GeoHashUtil.getGeoHashBase32(fiveLat, fiveLng, length);
        if (s9 != null && !"".equals(s9)) {
            list.add(s9);
        }

        return list;
    }
}
