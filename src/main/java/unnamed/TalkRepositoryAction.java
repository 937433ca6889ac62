/*
 * Zero-argument callback that calls one of four static TalkRepository unread-count loaders on the
 * captured repository, chosen by kind: 0 delete, 1 update, 2 insert, and any other value get.
 */
package unnamed;

import com.mivavan.chat.app.data.repository.TalkRepository;

import kotlin.jvm.functions.Function0;

public final class TalkRepositoryAction implements Function0 {
    public final int kind;
    public final TalkRepository repository;

    public TalkRepositoryAction(TalkRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        TalkRepository repository = this.repository;
        // The default branch also covers negative kinds.
        switch (kind) {
            case 0:
                return TalkRepository.loadUnreadCountForDelete(repository);
            case 1:
                return TalkRepository.loadUnreadCountForUpdate(repository);
            case 2:
                return TalkRepository.loadUnreadCountForInsert(repository);
            default:
                return TalkRepository.loadUnreadCountForGet(repository);
        }
    }
}
