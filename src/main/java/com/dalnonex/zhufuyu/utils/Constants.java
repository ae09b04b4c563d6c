/*
 * App-wide constants: extra keys, server URLs built from ROOT, festival lists with their images,
 * and category names paired with server class ids. Each category array has a parallel classid
 * array, and the ids run on without a gap from 1 to 62.
 */
package com.dalnonex.zhufuyu.utils;

import com.dalnonex.zhufuyu.R;
import com.dalnonex.zhufuyu.beans.LConstant;

public class Constants {
    /**
     * Copied from LConstant so both classes use the same key.
     */
    public static final String POSITION = LConstant.POSITION;
    /** ZiliaoDetailActivity02 与 FaTeiActivity 的 Title：修改帖子、社区详情 */
    public static final String FTIE = "修改帖子";
    public static final String SQ = "社区详情";
    public static final String SHARE_PWD = "share_pwd";
    public static final String SHARE_USER_ID = "share_user_id";

    /**
     * The app's web server: this machine, where the server stand-in listens;
     * -Dzhufuyu.server=http://host:port/ points it elsewhere.
     */
    public static final String ROOT = System.getProperty("zhufuyu.server", "http://127.0.0.1:8086/");
    /**
     * Every endpoint is ROOT plus a path, and ROOT is read once when the class loads, so setting
     * the property later has no effect.
     */
    public static final String LOGINURL = ROOT + "member";
    public static final String Fatie = ROOT + "post";
    public static final String TUKU = ROOT + "info";
    public static final String BBS = ROOT + "bbs";
    /** 头像地址前缀 */
    public static final String UU = ROOT + "pic/";

    /** 节日，assets 中 N.json 为第 N 个节日的祝福，PICID 为其图片 */
    public static final String[] JIERIARRY = {"春节", "元宵节", "情人节", "端午节", "中秋节", "国庆节"};
    /**
     * Parallel to JIERIARRY: index i is the image of festival i, and both arrays have six entries.
     */
    public static final int[] PICID = {R.mipmap.ic_p01, R.mipmap.ic_p02, R.mipmap.ic_p03,
            R.mipmap.ic_p04, R.mipmap.ic_p05, R.mipmap.ic_p06};

    /** 分类，与 FaTeiActivity.initCategorySpinner() 同序；classid1 为全部 62 个分类的 id */
    public static final String[] SZF = {"送爱人", "送长辈", "送朋友", "送客户", "送晚辈"};
    public static final String[] RCWH = {"日常祝福", "幽默祝福", "周末问候", "生日祝福", "早安祝福",
            "晚安祝福", "健康关怀", "送别祝福", "感谢祝福", "道歉语录"};
    public static final String[] AQBD = {"思念", "情话", "表白", "求婚", "爱情"};
    public static final String[] ZHDQ = {"结婚", "生子", "开业", "乔迁", "升职", "开学", "高考", "毕业", "暑假"};
    public static final String[] ZGCTJR = {"元旦", "小年", "除夕", "春节", "五路财神日", "元宵节", "龙抬头",
            "妇女节", "植树节", "清明节", "劳动节", "青年节", "儿童节", "端午节", "建党节", "建军节", "七夕节",
            "中元节", "教师节", "中秋节", "国庆节", "重阳节", "扫尘日", "祈福日", "送穷日", "玉皇诞辰", "记者节",
            "护士节", "佛诞日", "腊八节", "闰年闰月", "貔貅生日", "观世音菩萨出家日"};
    /**
     * Consecutive ranges: SZF 1-5, RCWH 6-15, AQBD 16-20, ZHDQ 21-29 and ZGCTJR 30-62. Each start
     * is typed in by hand, so changing the length of one list means moving the starts of the lists
     * after it.
     */
    public static final String[] SZFclassid = ids(1, SZF.length);
    public static final String[] RCWHclassid = ids(6, RCWH.length);
    public static final String[] AQBDclassid = ids(16, AQBD.length);
    public static final String[] ZHDQclassid = ids(21, ZHDQ.length);
    public static final String[] ZGCTJRclassid = ids(30, ZGCTJR.length);
    /**
     * Filled with 1 to 62 by the static block, which covers the same range as the five classid
     * arrays together.
     */
    public static final int[] classid1 = new int[62];

    static {
        for (int i = 0; i < classid1.length; i++) {
            classid1[i] = i + 1;
        }
    }

    /**
     * Returns count decimal strings starting at first; ids(16, 5) gives "16" through "20".
     */
    private static String[] ids(int first, int count) {
        String[] ids = new String[count];
        for (int i = 0; i < count; i++) {
            ids[i] = String.valueOf(first + i);
        }
        return ids;
    }
}
