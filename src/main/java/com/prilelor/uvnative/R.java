package com.prilelor.uvnative;

public final class R {
  public static final class array {
  }

  public static final class drawable {
    public static final int ic_share_code = com.soltarel.R.drawable.ic_share_code;
    public static final int ic_share_link = com.soltarel.R.drawable.ic_share_link;
    public static final int navigate_back = com.soltarel.R.drawable.navigate_back;
  }

  public static final class mipmap {
  }

  public static final class string {
    public static final int all_applications = com.soltarel.R.string.all_applications;
    public static final int invitation_code_description = com.soltarel.R.string.invitation_code_description;
    public static final int invite_code = com.soltarel.R.string.invite_code;
    public static final int no_applications_found = com.soltarel.R.string.no_applications_found;
    public static final int selected_applications = com.soltarel.R.string.selected_applications;
    public static final int skip = com.soltarel.R.string.skip;
    public static final int submit = com.soltarel.R.string.submit;
  }

  public static final class xml {
  }

  public static final class font {
  }

  public static final class color {
  }

  public static final class style {
  }

  public static final class raw {
  }

  public static final class id {
    public static final int navigation = com.soltarel.R.id.navigation;
  }
}
