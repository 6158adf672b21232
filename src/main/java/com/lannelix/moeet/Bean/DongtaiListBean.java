/*
 * Wraps a list of Dongtai items with a getter, a setter and two constructors; the list is held by
 * reference and is null by default.
 */
package com.lannelix.moeet.Bean;

import java.util.List;

public class DongtaiListBean {
    private List<Dongtai> dongtais;

    public List<Dongtai> getDongtais() {
        return dongtais;
    }

    public void setDongtais(List<Dongtai> dongtais) {
        this.dongtais = dongtais;
    }

    public DongtaiListBean(List<Dongtai> dongtais) {
        this.dongtais = dongtais;
    }

    public DongtaiListBean() {
    }
}
