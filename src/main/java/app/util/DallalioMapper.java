/*
 * Maps a Dallalio record onto the DallalioNewApi shape and can serialize the result as JSON. Each
 * private builder reads one group of source getters and produces one part; toNewApi combines the
 * parts, and toJson hands the combined object to DallalioJson. Five source fields must be non-null
 * or mapping stops with an exception, while the photos are optional.
 */
package app.util;

import com.google.gson.JsonElement;

import fr.fenmeria.welmevio.model.ComplementDeclaration;
import fr.fenmeria.welmevio.model.ContratNewApi;
import fr.fenmeria.welmevio.model.DeclarationNewApi;
import fr.fenmeria.welmevio.model.PieceJointe;
import fr.fenmeria.welmevio.model.Dallalio;
import fr.fenmeria.welmevio.model.DallalioNewApi;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DallalioMapper {
    /**
     * Builds all four parts from the same source and passes them in the order the DallalioNewApi
     * constructor takes.
     */
    public static final DallalioNewApi toNewApi(Dallalio $this$toNewApi) {
        Intrinsics.checkNotNullParameter($this$toNewApi, "<this>");
        // Build order decides which check fails first: the four declaration fields are checked
        // before idElCnt.
        ComplementDeclaration declaration = buildDeclaration($this$toNewApi);
        ContratNewApi contract = buildContract($this$toNewApi);
        DeclarationNewApi declarationApi = buildDeclarationApi($this$toNewApi);
        List<PieceJointe> attachments = buildAttachments($this$toNewApi);
        return new DallalioNewApi(contract, declaration, declarationApi, attachments);
    }

    private static final ComplementDeclaration buildDeclaration(Dallalio $this$buildDeclaration) {
        String liDpnRap = $this$buildDeclaration.getLiDpnRap();
        // checkNotNullExpressionValue throws a NullPointerException naming the field when the
        // getter returns null, so each of these four values is required.
        Intrinsics.checkNotNullExpressionValue(liDpnRap, "liDpnRap");
        String inPceBls = $this$buildDeclaration.getInPceBls();
        Intrinsics.checkNotNullExpressionValue(inPceBls, "inPceBls");
        String noTel = $this$buildDeclaration.getNoTel();
        Intrinsics.checkNotNullExpressionValue(noTel, "noTel");
        String liTySin = $this$buildDeclaration.getLiTySin();
        Intrinsics.checkNotNullExpressionValue(liTySin, "liTySin");
        return new ComplementDeclaration(liDpnRap, inPceBls, noTel, liTySin);
    }

    private static final ContratNewApi buildContract(Dallalio $this$buildContract) {
        String idElCnt = $this$buildContract.getIdElCnt();
        Intrinsics.checkNotNullExpressionValue(idElCnt, "idElCnt");
        return new ContratNewApi(idElCnt);
    }

    private static final DeclarationNewApi buildDeclarationApi(Dallalio $this$buildDeclarationApi) {
        // Unlike the other builders, these two values are passed on without a null check.
        return new DeclarationNewApi($this$buildDeclarationApi.getLiCirSin(), $this$buildDeclarationApi.getDaSvnSin());
    }

    /**
     * Serializes the mapped object rather than the source, so the JSON follows the DallalioNewApi
     * field layout.
     */
    public static final JsonElement toJson(Dallalio $this$toJson) {
        Intrinsics.checkNotNullParameter($this$toJson, "<this>");
        return DallalioJson.toJson(toNewApi($this$toJson));
    }

    /**
     * Adds up to three attachments, one for each non-null photo, in order 1 to 3 with fixed file
     * names. For example, if only photoSin2 is set the result is a single element named
     * photoSin2.jpg, and with no photos the list is empty.
     */
    private static final List<PieceJointe> buildAttachments(Dallalio $this$buildAttachments) {
        List attachments = new ArrayList();
        String photoSin1 = $this$buildAttachments.getPhotoSin1();
        if (photoSin1 != null) {
            attachments.add(new PieceJointe(photoSin1, "photoSin1.jpg"));
        }
        String photoSin2 = $this$buildAttachments.getPhotoSin2();
        if (photoSin2 != null) {
            attachments.add(new PieceJointe(photoSin2, "photoSin2.jpg"));
        }
        String photoSin3 = $this$buildAttachments.getPhotoSin3();
        if (photoSin3 != null) {
            attachments.add(new PieceJointe(photoSin3, "photoSin3.jpg"));
        }
        // Returns the copy made by toList rather than the ArrayList built above.
        return CollectionsKt.toList(attachments);
    }
}
