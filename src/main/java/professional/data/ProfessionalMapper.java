/*
 * Converts professional and category models from two sources, Cbp and OptiSantis, into the shared
 * UI types Professional and CategoryUiData. Each result is tagged with a DisplayType singleton
 * that records its source. Names and jobs are capitalized and distances are formatted to one
 * decimal. The mapper holds no state, so one instance can serve any number of calls.
 */
package professional.data;

import app.professional.model.CbpCategory;
import app.professional.model.CbpProfessional;
import app.professional.model.Category;
import app.professional.model.GeoLocation;
import app.professional.model.OptiSantisCategory;
import app.professional.model.OptiSantisProfessional;
import app.professional.model.ProfessionalWorking;

import app.talvezo.model.DisplayType;
import app.talvezo.model.CategoryUiData;
import app.talvezo.model.Professional;

import app.util.FloatExtKt;
import app.util.StringUtilsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ProfessionalMapper { 
  public ProfessionalMapper() {
  }

  /**
   * capitalize upper-cases only the first character, so a name like "dentiste" becomes "Dentiste".
   * The code is passed through unchanged.
   */
  private final CategoryUiData mapCategory(CbpCategory category) {
    final String str = kotlin.text.StringsKt.capitalize(category.getName());
    DisplayType.Cbp cbp = DisplayType.Cbp.INSTANCE;
    final String code = category.getCode();
    return new CategoryUiData(str, code, cbp);
  }

  /**
   * Same shape as mapCategory, but the result is tagged OptiSantis instead of Cbp.
   */
  private final CategoryUiData mapSubCategory(OptiSantisCategory subCategory) {
    final String str = kotlin.text.StringsKt.capitalize(subCategory.getName());
    DisplayType.OptiSantis optiSantis = DisplayType.OptiSantis.INSTANCE;
    final String code = subCategory.getCode();
    return new CategoryUiData(str, code, optiSantis);
  }

  public final Professional mapCbp(CbpProfessional cbp) {
    Intrinsics.checkNotNullParameter(cbp, "cbp");
    final String name = cbp.getName();
    final String street = cbp.getRue();
    final String cpAndVille = cbp.getCpAndVille();
    final String str = kotlin.text.StringsKt.capitalize(cbp.getJob());
    DisplayType.Cbp cBP = DisplayType.Cbp.INSTANCE;
    final String host = cbp.getId();
    final String mail = cbp.getMail();
    final GeoLocation location = cbp.getLocation();
    // The phone number is reformatted through formatPhoneNumber, whereas the OptiSantis telephone
    // is passed on raw.
    final String phone = StringUtilsKt.formatPhoneNumber(cbp.getPhoneNumber());
    final List<String> options = cbp.getOptions();
    final String formatOneDecimal = FloatExtKt.formatOneDecimal(cbp.getDistance());
    // The slots that mapOptiSantisProfessional fills with the carte vitale flag, sector, fees and
    // working hours receive true, null, null and null here. The options list fills the slot the
    // other mapper leaves null.
    return new Professional(host, street, cpAndVille, str, cBP, name, phone, mail, true, null, null, options, formatOneDecimal, location, null);
  }

  public final List<CategoryUiData> mapCategories(List<? extends Category> categories) {
    Intrinsics.checkNotNullParameter(categories, "categories");
    // collectionSizeOrDefault returns the real size for any Collection, so the list is pre-sized
    // to the input length. The default of 10 applies only to non-collection iterables.
    ArrayList<CategoryUiData> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));
    // The output keeps the input order, with one UI item per category.
    for (Category category : categories) {
      CategoryUiData item;
      if (category instanceof CbpCategory) {
        item = mapCategory((CbpCategory)category);
      } else {
        // A category that is neither subtype throws IllegalAccessError and aborts the whole
        // mapping, so no partial list is returned.
        if (!(category instanceof OptiSantisCategory))
          throw new IllegalAccessError();
        item = mapSubCategory((OptiSantisCategory)category);
      } 
      arrayList.add(item);
    } 
    return arrayList;
  }

  public final Professional mapOptiSantisProfessional(OptiSantisProfessional optiSantisProfessional) {
    Intrinsics.checkNotNullParameter(optiSantisProfessional, "optiSantisProfessional");
    String str = optiSantisProfessional.getName();
    final String street = optiSantisProfessional.getRue();
    final String cpAndVille = optiSantisProfessional.getCpAndVille();
    final String str1 = kotlin.text.StringsKt.capitalize(optiSantisProfessional.getJob());
    DisplayType.OptiSantis optiSantis = DisplayType.OptiSantis.INSTANCE;
    final String str2 = optiSantisProfessional.getId();
    final String tel = optiSantisProfessional.getTel();
    final boolean isCarteVitale = optiSantisProfessional.getCarteVitale();
    final String secteurConventionne = optiSantisProfessional.getSecteurConventionne();
    GeoLocation location = optiSantisProfessional.getLocation();
    final String str3 = optiSantisProfessional.getHonoraires();
    final String distance = FloatExtKt.formatOneDecimal(optiSantisProfessional.getDistance());
    final ProfessionalWorking professionalWorking = optiSantisProfessional.getWorkingHours();
    // The mail slot gets an empty string rather than null, options get null, and the working hours
    // are passed straight through.
    return new Professional(str2, street, cpAndVille, str1, optiSantis, str, tel, "", isCarteVitale, secteurConventionne, str3, null, distance, location, professionalWorking);
  }

  /**
   * Sets the working hours on the professional when there are any.
   */
  public final void applyAddress(ProfessionalWorking workingHours, Professional professionalUIData) {
    Intrinsics.checkNotNullParameter(professionalUIData, "professionalUIData");
    // The given object is changed in place. A null value leaves any earlier hours in place rather
    // than clearing them.
    if (workingHours != null)
      professionalUIData.setWorkingHours(workingHours);
  }
}
