/*
 * Copies route extras into a CreateTeleprompterActivity when inject is called with that activity,
 * filling its title, content and id fields. Each field keeps its current value when its extra is
 * absent.
 */
package com.galtalio.module_teleprompter.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CreateTeleprompterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CreateTeleprompterActivity substitute = (CreateTeleprompterActivity)target;
    substitute.oldTitle = substitute.getIntent().getExtras() == null ? substitute.oldTitle : substitute.getIntent().getExtras().getString("title", substitute.oldTitle);
    substitute.oldContent = substitute.getIntent().getExtras() == null ? substitute.oldContent : substitute.getIntent().getExtras().getString("content", substitute.oldContent);
    // Unlike the two string fields, id is read without an extras null check, because getLongExtra
    // returns the current id when there are no extras or no "id" key.
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
  }
}
