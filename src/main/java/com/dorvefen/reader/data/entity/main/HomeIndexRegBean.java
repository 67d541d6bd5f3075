package com.dorvefen.reader.data.entity.main;

/**
 * Public-field holder with no defaults or validation. Every field is a String, ids such as cat_id
 * included, and stays null until assigned.
 */
public class HomeIndexRegBean {
    public String name;//商户名称
    public String logo;//商户logo
    public String desc;//简介
    public String link;//连接
    public String activity_desc;//活动描述
    public String cat_id;//分类id
    public String picture;//首页图片
    public String address;//地址
    public String lehal_number;//电话
    public String legal_person;//法人
    public String legal_tel;//法人电话
    public String area_name;//区域名称
    public String city_name;//城市名称
    public String province_name;//省份名称
    public String id_image;//地址
    public String id_image_to;//地址
    public String plate_number;//车牌
    public String shop_license;//营业执照
    public String shop_license_to;//营业执照
}
