/*
 * Indexes GeoHashBean objects in a character trie keyed by their geohash strings. add builds the
 * path and stores the bean at its last node; startsWith walks a prefix and collects every bean in
 * the subtree below it through getAllData.
 */
package com.meltavel.sc.componentservice.utils.geohash;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GeoHashTrie implements Serializable {
    private GeoHashTrieNode root;

    public GeoHashTrie() {
        // The root's character is never compared, because lookups always start from the root's
        // children.
        root = new GeoHashTrieNode(' ');
    }

    public GeoHashTrie(GeoHashTrieNode root) {
        this.root = root;
    }

    public GeoHashTrieNode getRoot() {
        return root;
    }

    //添加节点
    public void add(GeoHashBean data) {
        GeoHashTrieNode node = root;

        //保存到每个节点的索引里
        for (int i = 0; i < data.getGeoHash().length(); i++) {
            char c = data.getGeoHash().charAt(i);

            if (node.getChildNode().get(c) == null) {
                GeoHashTrieNode sonNode = new GeoHashTrieNode(c);
                node.getChildNode().put(c, sonNode);
            }
            node = node.getChildNode().get(c);
        }
        node.addData(data);
    }

    //搜索节点
    public List<GeoHashBean> startsWith(String s) {
        GeoHashTrieNode node = root;

        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);

            // A missing character means no stored geohash has this prefix, so an empty list is
            // returned instead of null.
            if (node.getChildNode().get(c) == null) {
                return new ArrayList<GeoHashBean>();
            }

            node = node.getChildNode().get(c);
        }

        List<GeoHashBean> dataList = new ArrayList<>();
        // An empty prefix leaves node at the root, so every stored bean is returned; the order
        // follows HashMap iteration.
        getAllData(node, dataList);
        return dataList;
    }

    //获取所有的数据
    private void getAllData(GeoHashTrieNode node, List<GeoHashBean> list) {
        if (node.isData()) {
            list.addAll(node.getDataList());
        }

        // The null check covers a map that was replaced through setChildNode(null).
        if (node.getChildNode() == null || node.getChildNode().size() == 0) {
            return;
        }

        for (GeoHashTrieNode tempNode : node.getChildNode().values()) {
            getAllData(tempNode, list);
        }
    }
}
