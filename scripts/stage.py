#!/usr/bin/env python3
"""Stages the sources the compilers read: src/main/java and stubs/java, less excluded-sources.txt.

usage: stage.py <basedir> <staged-dir>

excluded-sources.txt holds one rule a line: a path under the project (a file, or a folder ending
in /) that stays out of the build, then '#' and the reason. A rule that starts with '!' takes a
path back in. The last rule that matches a file decides.
"""
import os
import shutil
import sys

ROOTS = ("src/main/java", "stubs/java")


def rules(base):
    out = []
    with open(os.path.join(base, "excluded-sources.txt"), encoding="utf-8") as f:
        for line in f:
            path = line.split("#", 1)[0].strip()
            if path:
                out.append((not path.startswith("!"), path.lstrip("!")))
    return out


def excluded(rel, table):
    verdict = False
    for exclude, path in table:
        if rel == path or (path.endswith("/") and rel.startswith(path)):
            verdict = exclude
    return verdict


def main():
    base, staged = sys.argv[1], sys.argv[2]
    table = rules(base)
    shutil.rmtree(staged, ignore_errors=True)
    count = 0
    for root in ROOTS:
        top = os.path.join(base, root)
        for folder, _, files in os.walk(top):
            for name in files:
                if not name.endswith((".java", ".kt")):
                    continue
                src = os.path.join(folder, name)
                rel = os.path.relpath(src, base)
                if excluded(rel, table):
                    continue
                dst = os.path.join(staged, os.path.relpath(src, top))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copy2(src, dst)
                count += 1
    print(f"stage.py: {count} source files staged in {staged}")


if __name__ == "__main__":
    main()
