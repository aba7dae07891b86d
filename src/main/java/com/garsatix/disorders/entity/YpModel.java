/*
 * Describes a playable sound: an image address, an audio address in path and a display label in
 * name, with title left empty in every entry built here. The class is LitePal-persisted, yet both
 * static factories build their lists in memory on each call without touching the database.
 * getImage returns four entries for the home screen's four-column grid and getImage1 returns
 * eighteen for its two-column grid. HomeFrament reads image, name and path back from the tapped
 * entry by adapter position and passes them to BoFangActivity.
 */
package com.garsatix.disorders.entity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class YpModel extends LitePalSupport {

    /**
     * Always an empty string from both factories; the shown label is name instead.
     */
    public String title;
    public String image;
    /**
     * Audio address that HomeFrament sends on as the url extra; the entries mix mp3, m4a and wav
     * files over both http and https.
     */
    public String path;
    /**
     * Label sent on as the title1 extra; several entries keep a trailing space, which travels with
     * it.
     */
    public String name;

    public YpModel(String title, String image, String path, String name) {
        this.title = title;
        this.image = image;
        this.path = path;
        this.name = name;
    }

    /**
     * Returns a fresh four-entry list each call; HomeFrament looks up the tapped entry by
     * position, so list order decides which sound each tile opens.
     */
    public static List<YpModel> getImage() {

        List<YpModel> list = new ArrayList<>();
        // Argument order is title, image, path, name, so the leading empty string is the title.
        list.add(new YpModel("", "https://img2.baidu.com/it/u=4194853769,3959762964&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=313", "https://m3.8js.net/2016n/04/27421.mp3", "海浪"));
        list.add(new YpModel("", "https://img2.baidu.com/it/u=3415840491,3788785137&fm=253&fmt=auto&app=138&f=JPEG?w=440&h=277", "https://m3.8js.net/2016n/41/97328.mp3", "雨"));
        list.add(new YpModel("", "https://img0.baidu.com/it/u=3440655095,665349424&fm=253&fmt=auto&app=138&f=JPEG?w=650&h=413", "https://m3.8js.net/2016n/29/93988.mp3", "动物"));

        list.add(new YpModel("", "https://img2.baidu.com/it/u=4061653493,2092091932&fm=253&fmt=auto&app=138&f=JPEG?w=749&h=500", "https://vod.ruotongmusic.com/sv/5a54e0f9-179cce42802/5a54e0f9-179cce42802.wav", "禅"));


        return list;
    }

    /**
     * Returns a fresh eighteen-entry list each call for the two-column grid; as with getImage,
     * reordering entries changes which sound each tile position opens.
     */
    public static List<YpModel> getImage1() {

        List<YpModel> list = new ArrayList<>();
        list.add(new YpModel("", "https://img2.baidu.com/it/u=969460378,2722182151&fm=253&fmt=auto&app=138&f=JPEG?w=667&h=500", "https://m3.8js.net/2016n/24/62117.mp3", "高山流水"));
        list.add(new YpModel("", "https://img1.baidu.com/it/u=164647826,3049527415&fm=253&fmt=auto&app=138&f=JPEG?w=653&h=490", "https://vod.ruotongmusic.com/sv/37258122-179ccce1f33/37258122-179ccce1f33.wav", "瀑布"));
        list.add(new YpModel("", "https://img1.baidu.com/it/u=3536887304,3803172438&fm=253&fmt=auto&app=138&f=JPEG?w=750&h=500", "https://vod.ruotongmusic.com/sv/1ba781bd-17d317a9b68/1ba781bd-17d317a9b68.wav", "鸟叫"));
        list.add(new YpModel("", "https://img2.baidu.com/it/u=2560208533,778419826&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=334", "http://f3.htqyy.com/play9/329/mp3/6", "时间都去哪了"));
        list.add(new YpModel("", "https://img1.baidu.com/it/u=2909153449,4244665309&fm=253&fmt=auto&app=138&f=JPG?w=600&h=337", "http://f3.htqyy.com/play9/3/mp3/6", "秋日私语"));
        list.add(new YpModel("", "https://img1.baidu.com/it/u=4162449930,369355564&fm=253&fmt=auto&app=138&f=JPEG?w=650&h=362", "http://f3.htqyy.com/play9/11/mp3/6", "星空"));
        list.add(new YpModel("", "https://img1.baidu.com/it/u=1248553054,3236819801&fm=26&fmt=auto", "http://f3.htqyy.com/play9/900/mp3/6", "青花瓷"));
        list.add(new YpModel("", "https://img2.baidu.com/it/u=1423460347,2074579140&fm=253&fmt=auto&app=138&f=JPEG?w=290&h=290", "http://f3.htqyy.com/play9/4/mp3/6", "水边的阿狄丽娜"));
        list.add(new YpModel("", "https://img1.baidu.com/it/u=3674223536,2014089038&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500", "http://f3.htqyy.com/play9/64/mp3/6", "雨中漫步 "));


        list.add(new YpModel("", "http://t15.baidu.com/it/u=593825721,40056391&fm=224&app=112&f=JPEG?w=163&h=251", "http://f3.htqyy.com/play9/498/mp3/6", "The Treasure "));
        list.add(new YpModel("", "http://i.htqyy.com/img8/3/1649.jpg", "http://f3.htqyy.com/play9/1649/mp3/6", "Faylinn 女神下凡"));
        list.add(new YpModel("", "https://img1.baidu.com/it/u=2212664464,2085958726&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500", "http://f3.htqyy.com/play9/1382/mp3/6", "我记得我爱过"));
        list.add(new YpModel("", "https://img1.baidu.com/it/u=1430899768,1456676097&fm=26&fmt=auto", "http://f3.htqyy.com/play9/1651/mp3/6", "美得不像钢琴"));
        list.add(new YpModel("", "https://ns-strategy.cdn.bcebos.com/ns-strategy/upload/fc_big_pic/part-00408-455.jpg", "http://f3.htqyy.com/play9/8/mp3/6", "爱的纪念"));
        list.add(new YpModel("", "https://img1.baidu.com/it/u=539154359,2343573974&fm=253&fmt=auto&app=138&f=PNG?w=801&h=500", "http://f3.htqyy.com/play9/187/m4a/6", "日晷之梦"));
        list.add(new YpModel("", "https://img2.baidu.com/it/u=1370330476,1163126922&fm=26&fmt=auto", "http://f3.htqyy.com/play9/658/mp3/6", "天空之城"));

        list.add(new YpModel("", "http://i.htqyy.com/img8/1/609.jpg", "http://f3.htqyy.com/play9/609/mp3/6", "美好清晨 "));
        list.add(new YpModel("", "http://i.htqyy.com/img8/1/539.jpg", "http://f3.htqyy.com/play9/539/mp3/6", "穿越时空的思念 "));

        return list;
    }

}
