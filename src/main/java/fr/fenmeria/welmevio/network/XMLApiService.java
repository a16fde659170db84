package fr.fenmeria.welmevio.network;

import fb.b_2;

import fr.fenmeria.welmevio.model.assercar.Recherche;

import ib.f_2;
import ib.i_2;
import ib.t_2;

public interface XMLApiService {

    @f_2("api/glaciers")
    b_2<Recherche> glaciers(
            @i_2("Authorization") String token,
            @i_2("X-Fenmeria-Header") String sso,
            @t_2("CP") String codePostal
    );

    /**
     * Uses the same path as glaciers but sends LAT and LON instead of a CP postal code. Both
     * methods carry the same two headers.
     */
    @f_2("api/glaciers")
    b_2<Recherche> glaciersGps(
            @i_2("Authorization") String token,
            @i_2("X-Fenmeria-Header") String sso,
            @t_2("LAT") double latitude,
            @t_2("LON") double longitude
    );
}
