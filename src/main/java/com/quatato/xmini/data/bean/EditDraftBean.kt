/*
 * Pairs a HandbookDo with a TemplateData, and either may be null.
 */
package com.quatato.xmini.data.bean

import com.quatato.drawingboard.entity.TemplateData

data class EditDraftBean(
        var handbook: HandbookDo? = null,
        var template: TemplateData? = null
)
