/*
 * Keeps an ordered list of sk/dk string pairs and converts it to and from a JSON array of objects
 * with "sk" and "dk" members. Pairs come from parsing with the static a(String) or from a(sk, dk),
 * and b() writes them back, returning an empty string for an empty list so that parsing that
 * result gives an empty instance.
 */
package com.amap.api.col.l3;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * sk/dk 键对列表
 *
 */
public final class ll
{

    private List<a_2> pairs = new ArrayList<a_2>();

    /**
     * 获取所有键对
     *
     * @return 所有键对
     */
    public final List<a_2> a()
    {
        // Returns the live list, so changes made through it also change what b() writes.
        return pairs;
    }
    
    public static ll a(String json)
    {
        if (TextUtils.isEmpty(json))
        {
            return new ll();
        }
        ll result = new ll();
        // Any failure ends parsing but keeps the pairs read before it; a missing sk or dk becomes
        // an empty string.
        try
        {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++)
            {
                JSONObject item = array.getJSONObject(i);
                result.pairs.add(new a_2(item.optString("sk", ""), item.optString("dk", "")));
            }
        }
        catch (Throwable e)
        {
        }
        return result;
    }

    /**
     * 转成json数据
     *
     * @return json字符串，没有键对时为空串
     */
    public final String b()
    {
        if (pairs == null || pairs.size() == 0)
        {
            return "";
        }
        JSONArray array = new JSONArray();
        for (int i = 0; i < pairs.size(); i++)
        {
            a_2 pair = pairs.get(i);
            try
            {
                JSONObject item = new JSONObject();
                item.put("sk", pair.a());
                item.put("dk", pair.b());
                array.put(item);
            }
            catch (JSONException ex)
            {
            }
        }
        return array.toString();
    }

    /**
     * 增加一个对应关系
     *
     * @param sk sk键
     * @param dk dk键
     */
    public final void a(String sk, String dk)
    {
        // A pair with a null or empty key is ignored here, unlike in parsing; duplicate pairs are
        // kept.
        if (TextUtils.isEmpty(sk) || TextUtils.isEmpty(dk))
        {
            return;
        }
        pairs.add(new a_2(sk, dk));
    }

    /**
     * Pair对,表示两个字符串的对应关系
     *
     */
    public static final class a_2
    {

        private String sourceKey;
        private String destKey;

        public a_2(String sourceKey, String destKey) {
            this.sourceKey = sourceKey;
            this.destKey = destKey;
        }

        public final String a()
        {
            return sourceKey;
        }

        public final String b()
        {
            return destKey;
        }
    }
}
