/*
 * Holds string identifiers as static constants, and its private constructor leaves INSTANCE,
 * created when the class loads, as the only instance.
 */
package fr.fenmeria.welmevio.model.ws;

public final class DarvaConstants {
        public static final DarvaConstants INSTANCE = new DarvaConstants();
        public static final String idRubriqueDarva = "DARVA";

        public static final String expertDarvaRdvId = "expertDarvaRdv";
        public static final String expertDarvaId = "expertDarva";

        private DarvaConstants(){}

}
