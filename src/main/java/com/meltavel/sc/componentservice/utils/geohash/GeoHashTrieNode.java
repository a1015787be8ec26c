/*
 * One trie node: the character it was reached by, children keyed by the next character, and the
 * beans whose geohash ends exactly here.
 */
package com.meltavel.sc.componentservice.utils.geohash;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeoHashTrieNode implements Serializable {
    private Character val;

    /**
     * Initialised at declaration, so both constructors give a non-null map that GeoHashTrie can
     * put into directly.
     */
    private Map<Character, GeoHashTrieNode> childNode = new HashMap<>();

    private boolean isData;

    private List<GeoHashBean> dataList;

    public GeoHashTrieNode() {
    }

    public GeoHashTrieNode(Character val) {
        this.val = val;
        isData = false;
    }

    public boolean isData() {
        return isData;
    }

    public List<GeoHashBean> getDataList() {
        return dataList;
    }

    /**
     * The list is created on first use, so getDataList stays null on a node that never received
     * data; isData turns true at the same moment, and getAllData checks it before reading the
     * list.
     */
    public void addData(GeoHashBean data) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }

        this.dataList.add(data);
        if (!isData) {
            isData = true;
        }
    }

    public Character getVal() {
        return val;
    }

    public Map<Character, GeoHashTrieNode> getChildNode() {
        return childNode;
    }

    public void setChildNode(Map<Character, GeoHashTrieNode> childNode) {
        this.childNode = childNode;
    }

    public void setData(boolean data) {
        isData = data;
    }

    public void setDataList(List<GeoHashBean> dataList) {
        this.dataList = dataList;
    }

    public void setVal(Character val) {
        this.val = val;
    }
}
